// Stand-in: the maker's base fragment.
package stark.common.basic.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.*;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.*;

import java.lang.reflect.*;
import java.util.*;

public abstract class BaseNoModelFragment<DB> extends Fragment implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected Context mContext;
    protected DB mDataBinding;
    private ProgressDialog mDialog;

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public int getPageType() {
        return 0;
    }

    // As generated bindings do, fields a, b, c… hold the views with ids, by id name.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        View root = inflater.inflate(onCreate(), container, false);
        TreeMap<String, View> views = new TreeMap<>();
        collect(root, views);
        try {
            mDataBinding = (DB) ((Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();
            Field[] fields = mDataBinding.getClass().getFields();
            Arrays.sort(fields, Comparator.comparing(Field::getName));
            Iterator<View> view = views.values().iterator();
            for (Field field : fields) field.set(mDataBinding, view.next());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return root;
    }

    private void collect(View view, TreeMap<String, View> views) {
        if (view.getId() != View.NO_ID) views.put(getResources().getResourceEntryName(view.getId()), view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), views);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    public void showDialog(String message) {
        mDialog = ProgressDialog.show(mContext, null, message);
    }

    public void dismissDialog() {
        if (mDialog != null) mDialog.dismiss();
    }
}
