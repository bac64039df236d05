package com.zenredex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static abstract class LayoutIdMap {
        static final HashMap layoutIds = new HashMap(0);
    }

    private static final SparseIntArray layoutTags = new SparseIntArray(0);

    @Override
    public List createMappers() {
        // Layouts of the other modules are resolved by these delegate mappers.
        ArrayList result = new ArrayList(2);
        result.add(new android.wmwh.com.payments.DataBinderMapperImpl());
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // layoutTags holds no entries here, so get returns 0 and this returns null.
        if (layoutTags.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null or unknown tag maps to 0; this class's own map is empty.
        if (tag == null || (tmpVal = (Integer) LayoutIdMap.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }
}
