/*
 * Turns one scanned QR string into the matching app action. handleResult stores the text, takes a
 * ticket reference from it and asks the server for the code's configuration. handleQrConfig then
 * dispatches: by the meta type to commerce, promotion, reward, registration-promotion or order
 * handling, or, with no meta, by the payments and points flags to payment, points earning or a
 * choice dialog. Later steps read fields that earlier steps set (mCommerce, mQrCodeConfigDTO,
 * mQrText, mQrPrice, mTableNumber, mOrderConfig), so the public actions are only meaningful after
 * a scan has been resolved. Each Rx subscription is kept in a field so that onPause can cancel it.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigRequestDTO;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;

public class GenericScannerPresenter extends BasePresenter {

    private final CreateTransactionUseCase mCreateTransactionUseCase;
    private final CheckQrUsecase mCheckQrUsecase;
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetPromotionUsecase mGetPromotionUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /**
     * Set by attachView and used by every flow, so a view must be attached before handleResult
     * runs.
     */
    private GenericScannerView mView;

    /**
     * Replaced only when a QR configuration carries a commerce; when it carries none, the previous
     * value is kept.
     */
    private CommerceDTO mCommerce;

    private QrCodeConfigDTO mQrCodeConfigDTO;
    private PromotionDTO mReward;
    private PromotionDTO mPromotion;

    /**
     * Filled by startOrderFlow(name, phone) and cleared at the start of each of its runs, so one
     * order flow does not inherit promotions from the previous one.
     */
    private PromotionDTO mFirstOrderPromotion;
    private List<PromotionDTO> mGiftPromotions = new ArrayList<>();
    private List<PromotionDTO> mRewardPromotions = new ArrayList<>();
    private List<PromotionDTO> mRegularPromotions = new ArrayList<>();

    private String mQrText;
    private String mTicketReference;
    /**
     * Amount from the QR configuration in whole currency units; pay turns it into hundredths.
     */
    private float mQrPrice;
    /**
     * Taken from the QR meta only for ORDER codes and copied into the order built by
     * startOrderFlow.
     */
    private String mTableNumber;

    /**
     * onPause cancels whichever subscription each of these fields holds at that moment.
     */
    private Subscription mTransactionSubscription;
    private Subscription mQrSubscription;
    private Subscription mRedeemSubscription;
    private Subscription mConfigSubscription;
    private Subscription mPromotionSubscription;

    /**
     * Set only when the order configuration is active and the customer meets the age limit;
     * isValidHour reads it.
     */
    private OrderConfigDTO mOrderConfig;

    /**
     * Read when a COMMERCE code is resolved, to choose between the single and the normal commerce
     * details screen.
     */
    private boolean mSingleMode;

    @Inject
    public GenericScannerPresenter(CreateTransactionUseCase createTransactionUseCase,
                                   CheckQrUsecase checkQrUsecase,
                                   RedeemPromotionUsecase redeemPromotionUsecase,
                                   GetPromotionUsecase getPromotionUsecase,
                                   GetOrderConfigUsecase getOrderConfigUsecase,
                                   GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                   GetPromotionsUsecase getPromotionsUsecase) {
        mCreateTransactionUseCase = createTransactionUseCase;
        mCheckQrUsecase = checkQrUsecase;
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetOrderConfigUsecase = getOrderConfigUsecase;
        mGetPromotionUsecase = getPromotionUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    /**
     * The cast throws ClassCastException for a view that does not implement GenericScannerView.
     */
    @Override
    public void attachView(View view) {
        mView = (GenericScannerView) view;
    }

    /**
     * Cancels every pending request, so no callback reaches the view after it is paused; each
     * field is null-checked because it is only assigned once its flow has started.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mTransactionSubscription != null) mTransactionSubscription.unsubscribe();
        if (mQrSubscription != null) mQrSubscription.unsubscribe();
        if (mRedeemSubscription != null) mRedeemSubscription.unsubscribe();
        if (mConfigSubscription != null) mConfigSubscription.unsubscribe();
        if (mPromotionSubscription != null) mPromotionSubscription.unsubscribe();
    }

    /**
     * Entry point for each scan: the ticket reference is parsed synchronously before the
     * configuration request starts, so pay always sees the reference for the current text.
     */
    public void handleResult(String result) {
        mQrText = result;
        mView.showProgress();

        getTicketReference(result);
        getQrConfig(mQrText);
    }

    // The ticket reference is the second colon-separated part of the QR text
    private void getTicketReference(String result) {
        // If the text has no colon, indexing part 1 throws, the error is only printed, and
        // mTicketReference stays null.
        mTicketReference = null;
        try {
            // For a text such as "A:4711:B", the split gives three parts and index 1 is "4711".
            mTicketReference = result.split(":")[1];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The configuration is stored first because showReward, showPromotion and getRegisterPromotion
     * later read its meta id.
     */
    private void handleQrConfig(QrCodeConfigDTO qrCodeConfigDTO) {
        mQrCodeConfigDTO  = qrCodeConfigDTO;
        mView.hideProgress();
        // setCommerce shows the no-commerce dialog for a null commerce; the return below then
        // stops dispatching, because every branch needs mCommerce.
        setCommerce(qrCodeConfigDTO.getCommerce());
        if (qrCodeConfigDTO.getCommerce() == null) {
            return;
        }
        mQrPrice = qrCodeConfigDTO.getAmountConverted();

        if (qrCodeConfigDTO.getMeta() != null) {
            // A meta block takes precedence: its type decides the action, and an unknown type ends
            // in the generic QR error.
            switch (qrCodeConfigDTO.getMeta().getType()) {
                case "COMMERCE":
                    showCommerce(mSingleMode);
                    break;

                case "PROMOTION":
                    showPromotion();
                    break;

                case "REWARD":
                    showReward();
                    break;

                case "PROMOTION_REGISTER":
                    getRegisterPromotion();
                    break;

                case "ORDER":
                    // The table number is kept before the order configuration is fetched, because
                    // the order itself is only built after the name dialog.
                    mTableNumber = mQrCodeConfigDTO.getMeta().getTableNumber();
                    getOrderConfig();
                    break;

                default:
                    showQrError();
                    break;
            }
        } else if (qrCodeConfigDTO.isPayments() && qrCodeConfigDTO.isPoints()) {
            mView.showOptionsDialog(mCommerce.getName(), mQrPrice, mCommerce.getConfig().getCurrency());
        } else if (qrCodeConfigDTO.isPayments()) {
            pay();
        } else if (qrCodeConfigDTO.isPoints()) {
            earnPoints();
        } else {
            showQrError();
        }
    }

    /**
     * Loads the commerce's order settings; ordering needs an active configuration and a customer
     * old enough, e.g. age 17 against a minimum of 18 shows the age error instead of the name
     * dialog.
     */
    private void getOrderConfig() {
        mView.showProgress();

        mConfigSubscription = mGetOrderConfigUsecase.execute(mCommerce.getId()).subscribe(orderConfigDTO -> {
            mView.hideProgress();
            if (orderConfigDTO != null && orderConfigDTO.isActive()) {
                if (IxberioSession.getInstance().getCustomer().getAge() >= mCommerce.getMinLegalAge()) {
                    mOrderConfig = orderConfigDTO;
                    showNameDialog();
                } else {
                    mView.showAgeErrorDialog();
                }
            } else {
                // A null or inactive configuration means this commerce takes no orders through the
                // code.
                showQrError();
            }
        }, error -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Asks the server to resolve the scanned text for the current customer; a null result is
     * treated like an invalid code.
     */
    private void getQrConfig(String qrText) {
        QrCodeConfigRequestDTO qrCodeConfigRequestDTO = new QrCodeConfigRequestDTO();
        qrCodeConfigRequestDTO.setQrCode(qrText);
        qrCodeConfigRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        mQrSubscription = mCheckQrUsecase.execute(qrCodeConfigRequestDTO)
                .subscribe(qrCodeConfigDTO -> {
                    if (qrCodeConfigDTO == null) {
                        showQrError();
                    } else {
                        handleQrConfig(qrCodeConfigDTO);
                    }
                }, error -> {
                    // The cast throws for errors that are not HTTP errors, and the catch turns
                    // them into the generic QR error; HTTP 412 means the code was already used.
                    try {
                        if (((HttpException) error).code() == 412) {
                            showQrErrorUsed();
                        } else {
                            showQrError();
                        }
                    } catch (Exception e) {
                        showQrError();
                    }
                });
    }

    /**
     * For registration codes the meta id names a promotion; when it exists, it is redeemed right
     * away by showInfoDialog, and the progress shown here stays until that redemption finishes.
     */
    private void getRegisterPromotion() {
        mView.showProgress();
        mPromotionSubscription =
                mGetPromotionUsecase.execute(mQrCodeConfigDTO.getMeta().getId())
                        .subscribe(promotion -> {
                            if (promotion != null) {
                                showInfoDialog(promotion);
                            }
                            else {
                                showUnavailableQrError();
                            }

                        }, error -> {
                            showUnavailableQrError();
                        });
    }

    /**
     * Redeems the promotion for the current customer and shows the result dialog only on success.
     * Cashback and points come from the fetched promotion, not from the redemption response. The
     * points are shown as a magnitude, so -50 displays as 50.
     */
    private void showInfoDialog(PromotionDTO promotion) {
        int points = Math.abs(promotion.getPoints());
        int cashback = promotion.getCashback();

        PromotionRequestDTO promotionRequestDTO = new PromotionRequestDTO();
        promotionRequestDTO.setCommerceId(promotion.getCommerceId());
        promotionRequestDTO.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        promotionRequestDTO.setPromotionId(promotion.getId());

        mRedeemSubscription =
                mRedeemPromotionUsecase.execute(promotionRequestDTO)
                        .subscribe(promotionDTO -> {
                            createAnswerEvent("Redeem registration promotion");
                            mView.hideProgress();
                            mView.showRegistrationPromotionDialog(
                                    mCommerce.getName(),
                                    cashback,
                                    mCommerce.getConfig().getCurrency(),
                                    points);
                        }, error -> {
                            mView.hideProgress();
                            showUnavailableQrError();
                        });
    }
    /**
     * The view collects name and phone and passes them back through startOrderFlow(name, phone).
     */
    private void showNameDialog() {
        mView.showNameDialog();
    }

    /**
     * Outside the ordering hours only an error dialog is shown. Otherwise the customer's order
     * promotions and the commerce's promotions are fetched together and merged into one list, with
     * a null result from either source skipped.
     */
    public void startOrderFlow(String name, String phone) {
        if (isValidHour()) {
            String customerId = IxberioSession.getInstance().getCustomer().getId();
            mGiftPromotions.clear();
            mRewardPromotions.clear();
            mRegularPromotions.clear();
            mFirstOrderPromotion = null;
            mPromotionSubscription = Observable.combineLatest(mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(), customerId),
                    mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()), (firstResult, secondResult) -> {
                        List<PromotionDTO> result = new ArrayList<>();
                        if (firstResult != null) result.addAll(firstResult);
                        if (secondResult != null) result.addAll(secondResult);

                        return result;
                    })
                    .subscribe(promotions -> {
                        if ((promotions != null) && !promotions.isEmpty()) {
                            Stream.of(promotions).forEach(promotion -> {
                                // Sorting by type and subtype: FIRST keeps only the last such
                                // promotion, GIFT and REWARD go to their own lists, SNACK and
                                // REGULAR share the regular list, and any other type or subtype is
                                // dropped.
                                switch (promotion.getType()) {
                                    case "PROMOTION":
                                        switch (promotion.getSubtype()) {
                                            case "PROMOTION_ORDER_FIRST":
                                                mFirstOrderPromotion = promotion;
                                                break;
                                            case "PROMOTION_ORDER_GIFT":
                                                mGiftPromotions.add(promotion);
                                                break;
                                            case "PROMOTION_SNACK":
                                            case "PROMOTION_REGULAR":
                                                mRegularPromotions.add(promotion);
                                                break;
                                        }
                                        break;

                                    case "REWARD":
                                        mRewardPromotions.add(promotion);
                                        break;
                                }
                            });
                        }

                        startOrderFlow(name, phone,
                                mGiftPromotions, mRewardPromotions, mRegularPromotions, mFirstOrderPromotion);

                    }, error -> startOrderFlow(name, phone,
                            mGiftPromotions, mRewardPromotions, mRegularPromotions, mFirstOrderPromotion));
        }
    }

    /**
     * Builds an on-site order for the resolved commerce, tagged with the table number from the QR
     * code and the contact data from the name dialog, and hands it to the view with the order
     * configuration and the sorted promotions.
     */
    public void startOrderFlow(String name, String phone,
                               List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                               List<PromotionDTO> regularPromotions, PromotionDTO firstOrderPromotion) {
        OrderDTO order = new OrderDTO();
        order.setCommerceId(mCommerce.getId());
        order.setCommerce(new CommerceRequestDTO(mCommerce));
        order.setDelivery("ON_SITE");
        order.setTableNumber(mTableNumber);
        order.setCustomerId(IxberioSession.getInstance().getCustomer().getId());

        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setFullName(name);
        customerRequestDTO.setPhone(phone);
        order.setCustomer(customerRequestDTO);

        mView.startOrderFlow(order, mOrderConfig, giftPromotions, rewardPromotions, regularPromotions, firstOrderPromotion);
    }

    /**
     * Checks the current time against the order configuration's time slots in that configuration's
     * timezone, so mOrderConfig must already be set.
     */
    private boolean isValidHour() {
        if (SlotsUtils.isInsideSlot(new Date(), mOrderConfig.getSlots(), mOrderConfig.getTimezone())) {
            return true;
        }
        else {
            mView.showErrorDialog(R.string.no_order_type);
            return false;
        }
    }

    /**
     * Each error helper hides the progress indicator before showing its dialog, so no spinner is
     * left running behind the message.
     */
    private void showQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr);
    }

    private void showQrErrorUsed() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_used);
    }

    private void showUnavailableQrError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.error_qr_unavailable);

    }

    private void showCommerceError() {
        mView.hideProgress();
        mView.showErrorDialog(R.string.no_commerce);
    }

    private void setCommerce(CommerceDTO commerce) {
        if (commerce == null) {
            showCommerceError();
        } else {
            mCommerce = commerce;
        }
    }

    /**
     * Sends a points transaction for the scanned code. Zero or missing points count as failure: a
     * generic error is shown and the scanner resumes. On an HTTP 412 error the points-specific
     * message is shown.
     */
    public void earnPoints() {
        mView.showProgress();
        PointsTransactionDTO transaction = new PointsTransactionDTO();
        transaction.setCommerceId(mCommerce.getId());
        transaction.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        transaction.setQrCode(mQrText);

        createAnswerEvent("points");
        mTransactionSubscription = mCreateTransactionUseCase.execute(transaction)
                .subscribe(pointsTransactionDTO -> {
                    mView.hideProgress();
                    if (pointsTransactionDTO != null && pointsTransactionDTO.getPoints() != 0) {
                        mView.showPointsConfirmationDialog(pointsTransactionDTO.getPoints());
                    } else {
                        mView.showErrorDialog("");
                        mView.resumeScanner();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.resumeScanner();

                    if (error instanceof HttpException) {
                        if (((HttpException) error).code() == 412) {
                            mView.showErrorDialog(R.string.qr_points_error);
                        } else {
                            mView.showErrorDialog("");
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    /**
     * Makes no server call: it builds the payment from the resolved QR data and opens the payment
     * screen; the ticket reference may be null when the text had no colon.
     */
    public void pay() {
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(mCommerce.getId());
        payment.setQrCode(mQrText);
        payment.setTicketReference(mTicketReference);
        payment.setCommerce(new CommerceRequestDTO(mCommerce));
        payment.setDate(new Date());
        payment.setCurrency(mCommerce.getConfig().getCurrency());
        // The amount is sent in hundredths: 12.34 divided by 0.01 gives about 1234.0 as a float,
        // and Math.round returns 1234.
        payment.setAmount(Math.round(mQrPrice / 0.01f));
        payment.setMethod("APP");

        createAnswerEvent("pay");
        mView.showPaymentScreen(payment);
    }

    public void showCommerce(boolean singleMode) {
        if (singleMode) {
            mView.showSingleCommerceDetailsScreen(mCommerce);
        } else {
            mView.showCommerceDetailsScreen(mCommerce);
        }
    }

    /**
     * Must be called before a scan for the COMMERCE branch of handleQrConfig to use the chosen
     * mode.
     */
    public void setSingleMode(boolean singleMode) {
        this.mSingleMode = singleMode;
    }

    /**
     * Finds the reward among the commerce's rewards by the meta id, ignoring letter case; with no
     * match, get() on the empty result throws and the unavailable-code dialog is shown instead.
     */
    public void showReward() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());

        PromotionDTO reward;
        try {
            reward = Stream.of(mCommerce.getRewards())
                    .filter(p -> p.getId().equalsIgnoreCase(mQrCodeConfigDTO.getMeta().getId())).findFirst()
                    .get();
        } catch (Exception e) {
            showUnavailableQrError();
            return;
        }

        mView.showRewardDetailsScreen(mCommerce, balance, reward);
        createAnswerEvent("view reward");
    }

    /**
     * Looks for the promotion among the commerce's own promotions by an exact, case-sensitive id
     * match; with no match, get() throws and the promotion is fetched from the server instead.
     */
    public void showPromotion() {
        mView.hideProgress();
        BalanceDTO balance = new BalanceDTO();
        balance.setCommerceId(mCommerce.getId());
        balance.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        balance.setPoints(mCommerce.getPoints());

        try {
            PromotionDTO promotion = Stream.of(mCommerce.getPromotions())
                    .filter(p -> p.getId().equals(mQrCodeConfigDTO.getMeta().getId())).findFirst().get();

            if (promotion != null) {
                mView.showPromotionDetailsScreen(mCommerce, promotion);
                createAnswerEvent("view promotion");
            } else {
                getSinglePromotion(mQrCodeConfigDTO.getMeta().getId());
            }
        } catch (Exception e) {
            getSinglePromotion(mQrCodeConfigDTO.getMeta().getId());
        }

    }

    /**
     * The fetched promotion is shown only when it belongs to the resolved commerce and is active;
     * otherwise nothing is shown, and the progress was already hidden by showPromotion.
     */
    private void getSinglePromotion(String promotionId) {
        mPromotionSubscription = mGetPromotionUsecase.execute(promotionId)
                .subscribe(promotion -> {
                    if (promotion.getCommerceId().equals(mCommerce.getId()) && promotion.isActive()) {
                        mView.showPromotionDetailsScreen(mCommerce, promotion);
                        createAnswerEvent("view promotion");
                    }
                }, error -> {
                    showUnavailableQrError();
                });
    }

    /**
     * Logs an analytics event for each action; any exception from the analytics call is caught and
     * printed, so logging cannot interrupt the scan flow.
     */
    private void createAnswerEvent(String type) {
        try {
            Answers.getInstance().logCustom(new CustomEvent("qrScanEvent")
                    .putCustomAttribute("qrScanEventType", type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
