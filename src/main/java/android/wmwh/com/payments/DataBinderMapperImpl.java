package android.wmwh.com.payments;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenredex.R;

import unnamed.PaymentFragmentBinding;

/** The payments module's mapper: its one binding layout, payment_fragment, to PaymentFragmentBinding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String PAYMENT_FRAGMENT_TAG = "layout/payment_fragment_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        if (layoutId != R.layout.payment_fragment) {
            return null;
        }
        if (!PAYMENT_FRAGMENT_TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + view.getTag());
        }
        return new PaymentFragmentBinding(mapperComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        return PAYMENT_FRAGMENT_TAG.equals(tag) ? R.layout.payment_fragment : 0;
    }
}
