package unnamed

import com.android.billingclient.api.ProductDetails

/** An entry of the payment list: its identifier and type start a backend payment. */
interface PaymentOption {
    /**
     * Both may be null in general; ProductItem always gives its product id and the details'
     * product type.
     */
    fun getIdentifier(): String?
    fun getType(): String?
    fun getLabel(): String?
}

/** A payment option that is a Play Billing product, bought through its product details. */
interface ProductPaymentOption : PaymentOption {
    fun getProductDetails(): ProductDetails
}

interface PaymentOptionListener {
    fun onPaymentOptionSelected(paymentOption: PaymentOption)
}

/** A product of the Play Billing query: its title, its details and its product id. */
class ProductItem(private val title: String, private val details: ProductDetails, private val productId: String) :
    ProductPaymentOption {
    override fun getIdentifier(): String = productId
    /**
     * The Play Billing product type, such as "inapp" or "subs".
     */
    override fun getType(): String = details.productType
    override fun getLabel(): String = title
    override fun getProductDetails(): ProductDetails = details
}
