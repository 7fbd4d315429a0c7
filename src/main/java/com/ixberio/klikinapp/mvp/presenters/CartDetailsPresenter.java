/*
 * Drives the cart screen: it takes an order, fills its customer from the session, shows the order
 * type and delivery details, groups identical product requests into counted lines and keeps a
 * subtotal. recreateOrder loads commerce, config, promotions and every category's products, builds
 * a catalogue by product id and rebuilds the order keeping only products whose option choices
 * still fit each group's limits. Bus events add or remove product requests in mCart, and endOrder
 * writes mCart back into the order before checkout. Checkout checks for an empty cart and the
 * delivery minimum, fills the payment, then either asks for a slot (delivery, take away) or shows
 * payment options (on site). attachView and setConfig must precede setCart, because setCart reads
 * both mView and mConfig.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.StartCheckoutEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OptionDTO;
import com.ixberio.klikinapp.model.entities.OptionGroupDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.OrderTypeChangedEvent;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CartDetailsPresenter extends BasePresenter implements ProductsCartAdapter.ProductAmountChangedListener {

    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final GetCommerceUsecase mGetCommerceUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;

    /**
     * Set by attachView through a cast, so any view that is not a CartDetailsView throws
     * ClassCastException there.
     */
    private CartDetailsView mView;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mConfig;
    /**
     * Grouped, counted lines shown by the view; updateSubtotal sums over these, not over mCart.
     */
    private List<CartProductDTO> mCartList;
    /**
     * Taken from the order's products in setProducts; the add and remove events change it, and
     * endOrder stores it back as the order's products.
     */
    private List<ProductRequestDTO> mCart;
    /**
     * A long total; the compound += converts each line's value to long, so a fractional line value
     * is truncated toward zero.
     */
    private long mSubtotal;
    private List<PromotionDTO> mGiftPromotions;
    private PromotionDTO mFirstOrderPromotion;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;

    @Inject
    public CartDetailsPresenter(GetOrderSlotsUsecase getOrderSlotsUsecase, GetCommerceUsecase getCommerceUsecase,
                                GetOrderConfigUsecase getOrderConfigUsecase, GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                GetProductCategoriesUsecase getProductCategoriesUsecase,
                                GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mGetCommerceUsecase = getCommerceUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    /**
     * Registering on the default bus is what makes the two onEvent handlers receive cart events;
     * the payment object is created here and filled only at checkout.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        mPayment = new PaymentDTO();
    }

    @Override
    public void attachView(View view) {
        mView = (CartDetailsView) view;
    }

    /**
     * Must be called before setCart or checkout, since setOrderType, checkMinimumPrice and
     * endOrder all read mConfig.
     */
    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    /**
     * Order matters: getCustomer replaces the order's customer first, setOrderType then reads the
     * delivery type and config, and setProducts last builds the lines and subtotal.
     */
    public void setCart(OrderDTO order) {
        mOrder = order;
        getCustomer();
        setOrderType();
        setProducts();
    }

    /**
     * combineLatest runs the combiner only after all four sources have emitted, and again on each
     * later emission, rebuilding the order each time. The combiner returns null because its result
     * is ignored; errors from any source go to showError, which also hides the progress indicator.
     */
    public void recreateOrder(OrderDTO order) {
        mView.showProgress();

        Observable.combineLatest(mGetCommerceUsecase.execute(order.getCommerceId()),
                mGetOrderConfigUsecase.execute(order.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(order.getCommerceId(), order.getCustomerId()),
                mGetProductCategoriesUsecase.executeByCommerce(order.getCommerceId()),
                (commerce, orderConfig, orderPromotions, productCategories) -> {
                    // Config and promotions are stored before the nested request, so setCart and
                    // checkout later see the reloaded values.
                    setConfig(orderConfig);
                    initPromotions(orderPromotions);
                    mView.setOrderConfig(orderConfig);
                    mView.setGiftPromotions(mGiftPromotions);
                    mView.setFirstOrderPromotion(mFirstOrderPromotion);

                    order.setCommerce(new CommerceRequestDTO(commerce));

                    // One product request per category and subcategory, each filtered by the
                    // order's delivery type.
                    List<Observable<List<ProductDTO>>> observables = createCategoryProductObservables(productCategories, order.getDelivery());
                    // zip emits only when every category request has emitted, so the order is
                    // rebuilt once per full set of category lists; with no categories it is
                    // rebuilt from an empty catalogue.
                    Observable. zip(observables, objects -> {
                        // Build a catalogue of all products indexed by id
                        Map<String, ProductDTO> catalogue = new HashMap<>();
                        // zip hands its results over as an Object array, so each element and each
                        // product is type-checked before it is used; a product id seen twice keeps
                        // the last one.
                        if(objects != null && objects.length > 0) {
                            for(Object listObject : objects) {
                                if(listObject != null && List.class.isAssignableFrom(listObject.getClass())) {
                                    for(Object productObject : (List) listObject) {
                                        if(productObject != null && ProductDTO.class.isAssignableFrom(productObject.getClass())) {
                                            ProductDTO product = (ProductDTO) productObject;
                                            catalogue.put(product.getId(), product);
                                        }
                                    }
                                }
                            }
                        }

                        return catalogue;
                    }).defaultIfEmpty(new HashMap<>()).subscribe(catalogue -> {
                        // Only these fields carry over into the fresh order; others, such as
                        // pickup time, currency and amount, start unset.
                        OrderDTO newOrder = new OrderDTO();
                        newOrder.setCommerce(order.getCommerce());
                        newOrder.setCommerceId(order.getCommerceId());
                        newOrder.setDelivery(order.getDelivery());
                        newOrder.setDeliveryArea(order.getDeliveryArea());
                        newOrder.setSelectedZip(order.getSelectedZip());
                        newOrder.setTableNumber(order.getTableNumber());
                        newOrder.setCustomer(order.getCustomer());
                        newOrder.setCustomerId(order.getCustomerId());
                        newOrder.setProducts(order.getProducts());
                        newOrder.setObservations(order.getObservations());

                        // Replaces the copied products with the catalogue-checked list before the
                        // order is shown.
                        updateOrderWithReference(newOrder, catalogue);

                        mOrder = newOrder;
                        // setCart reruns customer filling, type display and product grouping on
                        // the rebuilt order.
                        setCart(mOrder);
                        mView.setOrder(mOrder);
                        mView.hideProgress();
                    }, this::showError);

                    return null;
                }).subscribe(ignored -> {
                }, this::showError);
    }

    /**
     * Walks the tree depth first, each parent before its subcategories: category A with
     * subcategories B and C gives requests in the order A, B, C.
     */
    private List<Observable<List<ProductDTO>>> createCategoryProductObservables(List<ProductCategoryDTO> productCategories, String delivery) {
        List<Observable<List<ProductDTO>>> result = new ArrayList<>();
        if(productCategories != null && !productCategories.isEmpty()) {
            for(ProductCategoryDTO productCategory : productCategories) {
                result.add(mGetProductsByCategoryUsecase.execute(productCategory.getId(), delivery));
                if(productCategory.getSubcategories() != null && !productCategory.getSubcategories().isEmpty()) {
                    result.addAll(createCategoryProductObservables(productCategory.getSubcategories(), delivery));
                }
            }
        }

        return result;
    }

    /**
     * Rebuilds each ordered product from its catalogue entry, so name, price and descriptions come
     * from the current catalogue and only comments come from the old order. A product is dropped
     * if its id is missing from the catalogue or any option group's chosen count falls outside its
     * min and max. Repeated entries of one product stay separate. Unknown extra ids are dropped
     * silently without marking the order as changed. Nothing happens if the order or the catalogue
     * is empty.
     */
    private void updateOrderWithReference(OrderDTO order, Map<String, ProductDTO> catalogue) {
        List<ProductRequestDTO> validatedProducts = new ArrayList<>();
        boolean orderHasChanged = false;
        if (order != null && order.getProducts() != null && !order.getProducts().isEmpty() &&
                catalogue != null && !catalogue.isEmpty()) {
            for (ProductRequestDTO orderProduct : order.getProducts()) {
                boolean validProduct = true;
                if (catalogue.containsKey(orderProduct.getId())) {
                    ProductDTO referenceProduct = catalogue.get(orderProduct.getId());

                    List<OptionDTO> selectedOptions = new ArrayList<>();

                    if(referenceProduct.getOptionGroups() != null && !referenceProduct.getOptionGroups().isEmpty()) {
                        for (OptionGroupDTO optionGroup : referenceProduct.getOptionGroups()) {
                            // Groups with no options are skipped entirely, so their min and max
                            // are never checked.
                            if (optionGroup != null && optionGroup.getOptions() != null && !optionGroup.getOptions().isEmpty()) {
                                List<OptionDTO> groupOptions = new ArrayList<>();

                                // With no chosen options, groupOptions stays empty, and the
                                // product is valid only if this group's min is zero or less.
                                if(orderProduct.getOptions() != null && !orderProduct.getOptions().isEmpty()) {
                                    Stream.of(optionGroup.getOptions())
                                            .filter(option -> option != null && orderProduct.getOptions().contains(option.getId()))
                                            .forEach(groupOptions::add);
                                    selectedOptions.addAll(groupOptions);
                                }
                                // Example: a group with min 1 and max 2, where three of its option
                                // ids are in the order, gives a count of 3 and fails.
                                if (groupOptions.size() >= optionGroup.getMin() && groupOptions.size() <= optionGroup.getMax()) {
                                    // It is valid. Continue with the next option group.
                                } else {
                                    // It is not valid. Stop product validation.
                                    validProduct = false;
                                    // Leaves only the group loop; extras are still gathered, but
                                    // the product is not added because validProduct is false.
                                    break;
                                }
                            }
                        }
                    }

                    List<IngredientDTO> selectedExtras = new ArrayList<>();
                    if (orderProduct.getExtras() != null && !orderProduct.getExtras().isEmpty() &&
                            referenceProduct.getExtras() != null && !referenceProduct.getExtras().isEmpty()) {

                        // Only ingredients that exist in the reference product's extra groups are
                        // kept, in catalogue order.
                        for(ExtraDTO extra : referenceProduct.getExtras()) {
                            if(extra != null && extra.getExtras() != null && !extra.getExtras().isEmpty()) {
                                Stream.of(extra.getExtras())
                                        .filter(ingredient -> orderProduct.getExtras().contains(ingredient.getId()))
                                        .forEach(selectedExtras::add);
                            }
                        }
                    }

                    if (validProduct) {
                        ProductRequestDTO product = new ProductRequestDTO();
                        product.setCommerceId(referenceProduct.getCommerceId());
                        product.setId(referenceProduct.getId());
                        product.setCategoryId(referenceProduct.getCategoryId());
                        product.setName(referenceProduct.getName());
                        product.setPrice(referenceProduct.getPrice());
                        product.setDescription(referenceProduct.getDescription());
                        product.setExtras(getExtraIds(selectedExtras));
                        product.setExtrasDetails(getExtras(selectedExtras));
                        product.setOptions(getOptionIds(selectedOptions));
                        product.setOptionsDetails(getOptions(selectedOptions));
                        product.setExtrasPrices(getExtrasPrice(selectedExtras));
                        product.setOptionsPrices(getOptionsPrice(selectedOptions));
                        product.setComments(orderProduct.getComments());
                        validatedProducts.add(product);

                    }
                } else {
                    // The product is no longer in the catalogue.
                    validProduct = false;
                }

                // One failed product is enough to trigger the dialog, and the dialog shows at most
                // once per rebuild.
                orderHasChanged |= !validProduct;
            }

            order.setProducts(validatedProducts);
            if(orderHasChanged) {
                mView.showErrorDialog(R.string.cart_reorder_unavailable_products);
            }
        }
    }

    /**
     * Maps options to ids in list order; null or empty input gives an empty list.
     */
    private List<String> getOptionIds(List<OptionDTO> options) {
        List<String> result = new ArrayList<>();
        if(options != null && !options.isEmpty()) {
            for (OptionDTO option : options) {
                result.add(option.getId());
            }
        }

        return result;
    }

    /**
     * Same walk as getOptionIds but collects display names, so both lists line up by index.
     */
    private List<String> getOptions(List<OptionDTO> options) {
        List<String> result = new ArrayList<>();
        if(options != null && !options.isEmpty()) {
            for (OptionDTO option : options) {
                result.add(option.getName());
            }
        }

        return result;
    }

    /**
     * Sums option prices as float; options priced 0.5 and 1.0 give 1.5, and none give 0.
     */
    private float getOptionsPrice(List<OptionDTO> options) {
        float result = 0;
        if(options != null && !options.isEmpty()) {
            for (OptionDTO option : options) {
                result += option.getPrice();
            }
        }

        return result;
    }

    /**
     * Maps extras to ids in list order; null or empty input gives an empty list.
     */
    private List<String> getExtraIds(List<IngredientDTO> extras) {
        List<String> result = new ArrayList<>();
        if(extras != null && !extras.isEmpty()) {
            for (IngredientDTO extra : extras) {
                result.add(extra.getId());
            }
        }

        return result;
    }

    /**
     * Display names of the extras, index-aligned with getExtraIds.
     */
    private List<String> getExtras(List<IngredientDTO> extras) {
        List<String> result = new ArrayList<>();
        if(extras != null && !extras.isEmpty()) {
            for (IngredientDTO extra : extras) {
                result.add(extra.getName());
            }
        }

        return result;
    }

    /**
     * Sums extra prices as float; an empty or null list gives 0.
     */
    private float getExtrasPrice(List<IngredientDTO> extras) {
        float result = 0;
        if(extras != null && !extras.isEmpty()) {
            for (IngredientDTO extra : extras) {
                result += extra.getPrice();
            }
        }

        return result;
    }

    /**
     * Needs setCart to have run, since it writes into the order's customer. Posting the event
     * tells other subscribers about the new type before this screen redraws the type section.
     */
    public void updateOrderData(String type, String name, String tableNumber) {
        mOrder.setDelivery(type);
        mOrder.setTableNumber(tableNumber);
        mOrder.getCustomer().setFullName(name);

        EventBus.getDefault().post(new OrderTypeChangedEvent(type));
        setOrderType();
    }

    /**
     * Delivery must be non-null, as equals is called on it. The price is cast to int, which
     * truncates, and is shown only when it is above zero.
     */
    private void setOrderType() {
        mView.showOrderType(mOrder.getDelivery());
        if (mOrder.getDelivery().equals("DELIVERY")) {
            if(mConfig.getDeliveryDuration() != null) {
                mView.showDeliveryDuration(mConfig.getDeliveryDuration().getQty(), mConfig.getDeliveryDuration().getLocaleUnit());
            }
            int deliveryPrice = (int) mConfig.getDeliveryPrice(mOrder.getDeliveryArea());
            if (deliveryPrice > 0) {
                mView.showDeliveryPrice(deliveryPrice, mConfig.getCurrency());
            }
        }
    }

    /**
     * Regrouping and the subtotal both follow from the order's current product list.
     */
    private void setProducts() {
        mCart = mOrder.getProducts();
        mCartList = groupProducts(mCart);
        mView.showChoosenProducts(mCartList);
        updateSubtotal();
    }

    /**
     * Counts equal requests using the products' equals, keeping first-appearance order: [A, B, A]
     * gives lines (2, A) and (1, B). contains and indexOf make it quadratic in the cart size.
     */
    private List<CartProductDTO> groupProducts(List<ProductRequestDTO> products) {
        List<CartProductDTO> cart = new ArrayList<>();
        List<ProductRequestDTO> selectedProducts = new ArrayList<>();
        List<Integer> selectedAmounts = new ArrayList<>();
        for (ProductRequestDTO product : products) {
            if (!selectedProducts.contains(product)) {
                selectedProducts.add(product);
                selectedAmounts.add(1);
            } else {
                int index = selectedProducts.indexOf(product);
                selectedAmounts.set(index, selectedAmounts.get(index) + 1);
            }
        }

        for (int i = 0; i < selectedProducts.size(); i++) {
            cart.add(new CartProductDTO(selectedAmounts.get(i), selectedProducts.get(i)));
        }
        return cart;
    }

    /**
     * Each line adds amount times (price + options price + extras price); two units at 3 + 1 + 0
     * add 8.
     */
    private void updateSubtotal() {
        mSubtotal = 0;
        for (CartProductDTO product : mCartList) {
            mSubtotal += product.getAmount() *
                    (product.getProduct().getPrice() +
                            product.getProduct().getOptionsPrices() +
                            product.getProduct().getExtrasPrices());
        }
        mView.updateSubtotal(mSubtotal);
    }

    //region ===================== Events =======================

    @Override
    public void onProductAmountChanged() {
        // Recomputes from the amounts currently held in mCartList; the lines are not regrouped
        // from mCart here.
        updateSubtotal();
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // Needs setCart to have run first, otherwise mCart is null.
        mCart.add(event.getProductRequestDTO());
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // List.remove drops only the first element equal to the event's request.
        mCart.remove(event.getProductRequestDTO());
    }

    //endregion

    //region ===================== Payment =======================

    public void endOrder() {
        // The emptiness check reads the order's products, but the list sent on is mCart, assigned
        // below.
        if (mOrder.getProducts() == null || mOrder.getProducts().isEmpty()) {
            mView.showErrorDialog(R.string.cart_empty);
        } else {
            if (checkMinimumPrice()) {
                mPayment.setCommerceId(mOrder.getCommerceId());
                mPayment.setCommerce(mOrder.getCommerce());
                mPayment.setAmount(Math.round(mSubtotal));
                mPayment.setCurrency(mConfig.getCurrency());
                mPayment.setCustomer(mOrder.getCustomer());
                // Falls back to the session customer's id when the order has none.
                if (ValidationUtils.isEmpty(mOrder.getCustomerId())) {
                    mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
                }
                mPayment.setCustomerId(mOrder.getCustomerId());

                mOrder.setProducts(mCart);
                mOrder.setCurrency(mConfig.getCurrency());
                mOrder.setAmount(mSubtotal);
                mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
                mOrder.setDeliveryDuration(mConfig.getDeliveryDuration());

                // Delivery and take away first ask for a pickup slot; on site goes straight to
                // payment; any other value does nothing.
                switch (mOrder.getDelivery()) {
                    case "DELIVERY":
                        getOrderSlots();
                        break;
                    case "ON_SITE":
                        createOrder();
                        break;
                    case "TAKE_AWAY":
                        getOrderSlots();
                        break;
                }
            }
        }
    }

    /**
     * The slot response decides the path: when slots are available a pickup dialog opens,
     * otherwise a no-hours error is shown; setPickupTime continues checkout with the chosen date.
     */
    private void getOrderSlots() {
        mView.showProgress();
        mSubscription = mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
                .subscribe(orderSlotsDTO -> {
                    mView.hideProgress();
                    if (orderSlotsDTO.isAvailable()) {
                        mView.showPickupDialog(orderSlotsDTO, mOrder.getDelivery());
                    } else {
                        mView.showErrorDialog(R.string.no_hours);
                    }
                }, this::showError);
    }

    /**
     * The error itself is ignored; the user always gets the same generic message.
     */
    private void showError(Throwable error) {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_default);
    }

    public void showTypeSelectionScreen() {
        mView.showTypeSelectionScreen(mOrder.getCommerce(), mConfig);
    }

    /**
     * Stores the chosen slot, then proceeds to the payment step.
     */
    public void setPickupTime(Date date) {
        mOrder.setPickupTime(date);
        createOrder();
    }

    /**
     * Email and code come from the session customer. The full name built from the session is then
     * always overwritten by the order's name, and the phone prefers the order's value when it is
     * not empty. Requires the order to already have a customer.
     */
    private void getCustomer() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        CustomerRequestDTO customerRequest = new CustomerRequestDTO();
        customerRequest.setPhone(customer.getPhone());
        customerRequest.setEmail(customer.getEmail());
        customerRequest.setFullName((customer.getName() + " " + customer.getLastName()).trim());
        customerRequest.setCode(customer.getCode());

        customerRequest.setFullName(mOrder.getCustomer().getFullName());
        String customerPhone = mOrder.getCustomer().getPhone();
        if (!ValidationUtils.isEmpty(customerPhone)) {
            customerRequest.setPhone(customerPhone);
        } else {
            customerRequest.setPhone(customer.getPhone());
        }
        mOrder.setCustomer(customerRequest);
    }

    /**
     * Reward and regular promotions are only set through their setters and may still be null here.
     */
    private void createOrder() {
        createAnswerEvent();
        mView.showPaymentOptions(mOrder, mPayment, mConfig, mGiftPromotions, mRewardPromotions, mRegularPromotions, mFirstOrderPromotion);
    }

    /**
     * Any failure while building or logging the analytics event, such as a missing commerce, is
     * caught and printed so checkout continues.
     */
    private void createAnswerEvent() {
        try {

            Answers.getInstance().logStartCheckout(new StartCheckoutEvent()
                    .putTotalPrice(BigDecimal.valueOf(mPayment.getAmount()))
                    .putItemCount(mOrder.getProducts().size())
                    .putCustomAttribute("paymentType", "cartPayment")
                    .putCustomAttribute("commerceId", mPayment.getCommerceId())
                    .putCustomAttribute("commerceName", mPayment.getCommerce().getName()));
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Only delivery orders have a minimum: with a minimum of 10 and a subtotal of 8, the dialog
     * shows and checkout stops.
     */
    private boolean checkMinimumPrice() {
        boolean result = true;
        if (mOrder.getDelivery().equals("DELIVERY")) {
            int minAmountDelivery = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if(mSubtotal < minAmountDelivery) {
                mView.showMinimumPriceDialog(minAmountDelivery, mConfig.getCurrency());
                result = false;
            }
        }

        return result;
    }

    /**
     * Setters for callers that already hold promotions; recreateOrder fills gift and first-order
     * promotions through initPromotions instead.
     */
    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * Gift promotions are reset on every call, but the first-order promotion is not, so an earlier
     * value survives when the new list has none. Other subtypes are ignored, and with several
     * first-order entries the last one wins.
     */
    private void initPromotions(List<PromotionDTO> promotionList) {
        mGiftPromotions = new ArrayList<>();
        if (promotionList != null && !promotionList.isEmpty()) {
            for (PromotionDTO promotion : promotionList) {
                if (promotion.getSubtype() != null && promotion.getSubtype().equals("PROMOTION_ORDER_GIFT")) {
                    mGiftPromotions.add(promotion);
                } else if (promotion.getSubtype() != null && promotion.getSubtype().equals("PROMOTION_ORDER_FIRST")) {
                    mFirstOrderPromotion = promotion;
                }
            }
        }
    }

    //endregion
}
