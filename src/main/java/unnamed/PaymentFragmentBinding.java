package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenredex.R;

/** The binding of layout payment_fragment: its views by id, and those of its included loading overlay. */
public class PaymentFragmentBinding extends ViewDataBinding {
    /** The views of the included payment_loading layout. */
    public static final class LoadingLayout {
        public final View loadingOverlay;
        public final TextView loadingText;

        LoadingLayout(View root) {
            // The included layout's root is the overlay itself; its text view is looked up inside
            // it.
            loadingOverlay = root;
            loadingText = root.findViewById(R.id.payment_loading_text);
        }
    }

    public final View accessibilityView;
    public final View contentView;
    public final View emptyView;
    public final TextView footerText;
    public final LoadingLayout loadingLayout;
    public final RecyclerView paymentList;
    public final TextView phoneNumberText;
    public final View primaryStateView;
    public final TextView secondaryStateView;
    public final TextView subtitleText;
    public final TextView titleText;

    public PaymentFragmentBinding(Object bindingComponent, View root) {
        // 0 local fields: nothing in this layout is observed by data binding.
        super(bindingComponent, root, 0);
        // findViewById gives null for an id the layout lacks, and the field then holds null.
        accessibilityView = root.findViewById(R.id.payment_accessibility);
        contentView = root.findViewById(R.id.payment_content);
        emptyView = root.findViewById(R.id.payment_empty);
        footerText = root.findViewById(R.id.payment_footer);
        // The include is found by its own id, then its inner views by theirs.
        loadingLayout = new LoadingLayout(root.findViewById(R.id.payment_loading));
        paymentList = root.findViewById(R.id.payment_list);
        phoneNumberText = root.findViewById(R.id.payment_phone_number);
        primaryStateView = root.findViewById(R.id.payment_primary_state);
        secondaryStateView = root.findViewById(R.id.payment_secondary_state);
        subtitleText = root.findViewById(R.id.payment_subtitle);
        titleText = root.findViewById(R.id.payment_title);
    }
}
