/*
 * Keeps the mock backend's state: lists of records that Gson loads from the asset mock_data.json,
 * plus an id counter and the logged-in user. The mock data sources pass their work to run, which
 * defers it until subscription and locks the store so that only one piece of work runs at a time.
 * The helpers hand out detached copies made by a JSON round trip. They also raise failures as
 * Retrofit HttpExceptions with a JSON code body, and find records by linear search. The store is
 * rebuilt from the seed when the application context changes.
 */
package com.ixberio.klikinapp.model.mock;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.model.entities.BookingDTO;
import com.ixberio.klikinapp.model.entities.CodeDiscountDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.QrCodeConfigDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhiteLabelGroupConfigDTO;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.functions.Func1;

/**
 * The in-memory state shared by the mock data sources of one application, seeded from
 * assets/mock_data.json. Writes stay in memory until the application instance changes.
 */
public class MockDatabase {

    /**
     * One Gson instance, with this date pattern, both reads the seed and makes every copy, so
     * dates survive a round trip in this format.
     */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    /**
     * The cached store, and the application context it was loaded for.
     */
    private static MockDatabase sDatabase;
    private static Context sApplication;

    /**
     * Franchise, User, Balance, Catalogue and Redemption are store-only records. The other nested
     * types extend a DTO with fields the DTO does not carry.
     */
    static class Franchise {
        String id;
        FranchisePublicInfoDTO publicInfo;
        WhiteLabelGroupConfigDTO whiteLabelGroupConfig;
        List<String> customerIds = new ArrayList<>();
    }

    static class User {
        String id;
        String email;
        String password;
        String customerId;
        List<LopdInfoDTO> lopd = new ArrayList<>();

        /**
         * sessionUser compares this value with the session token when no user is logged in through
         * this store.
         */
        String token() {
            return "mock-token-" + id;
        }
    }

    /**
     * The extra fields are lost when copied into the plain DTO type, because Gson ignores JSON
     * keys the target class lacks.
     */
    static class Commerce extends CommerceDTO {
        String shortDescription;
    }

    static class Catalogue {
        String commerceId;
        List<ProductCategoryDTO> categories = new ArrayList<>();
    }

    static class Product extends ProductDTO {
        List<String> deliveries;
    }

    static class Balance {
        String commerceId;
        String customerId;
        int points;
    }

    static class QrCode extends QrCodeConfigDTO {
        String code;
        String commerceId;
        int earn;
        boolean used;
    }

    static class DiscountCode extends CodeDiscountDTO {
        String commerceId;
        Date start;
        Date end;
    }

    static class Message extends MessageDTO {
        String customerId;
    }

    static class Coupon extends CouponDTO {
        String customerId;
    }

    static class Survey extends SurveyDTO {
        String customerId;
        String commerceId;
        String status;
    }

    static class Redemption {
        String customerId;
        String promotionId;
    }

    /**
     * Gson fills these lists from the seed keys of the same names. A key absent from the seed
     * leaves the empty list made here.
     */
    List<Franchise> franchises = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<CustomerDTO> customers = new ArrayList<>();
    List<Commerce> commerces = new ArrayList<>();
    List<Catalogue> catalogues = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<PromotionDTO> promotions = new ArrayList<>();
    List<Balance> balances = new ArrayList<>();
    List<QrCode> qrCodes = new ArrayList<>();
    List<DiscountCode> discountCodes = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Survey> surveys = new ArrayList<>();
    List<OrderDTO> orders = new ArrayList<>();
    List<PaymentDTO> payments = new ArrayList<>();
    List<BookingDTO> bookings = new ArrayList<>();
    List<PointsTransactionDTO> transactions = new ArrayList<>();
    List<Redemption> redemptions = new ArrayList<>();
    List<DeviceDTO> devices = new ArrayList<>();

    private String mLoggedUserId;
    /**
     * Ids come from nextSequence, so the first generated id uses 5001.
     */
    private int mSequence = 5000;

    private MockDatabase() {
    }

    /**
     * The store of the running application; a new application instance starts again from the seed.
     */
    public static synchronized MockDatabase get() {
        // The check compares contexts by identity, so a new application instance reloads the seed
        // and drops every change made in memory.
        Context application = IxberioApplication.getContext();
        if (sDatabase == null || sApplication != application) {
            // An asset that cannot be read is rethrown unchecked and aborts the caller.
            try (Reader reader = new InputStreamReader(application.getAssets().open("mock_data.json"), "UTF-8")) {
                sDatabase = GSON.fromJson(reader, MockDatabase.class);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sApplication = application;
        }
        return sDatabase;
    }

    /**
     * Runs the work on the store when subscribed, one caller at a time.
     */
    static <T> Observable<T> run(Func1<MockDatabase, T> work) {
        // fromCallable runs the work only on subscription, and again on each subscription.
        // Fetching the store inside means a reloaded store is used.
        return Observable.fromCallable(() -> {
            MockDatabase database = get();
            // Locking the instance lets only one piece of work at a time read or change the lists.
            synchronized (database) {
                return work.call(database);
            }
        });
    }

    static HttpException error(int code, String errorCode) {
        // For example, error(404, "COMMERCE_NOT_FOUND") carries the body
        // {"code":"COMMERCE_NOT_FOUND"} with status 404.
        return new HttpException(Response.error(code, ResponseBody.create(
                MediaType.parse("application/json"), "{\"code\":\"" + errorCode + "\"}")));
    }

    /**
     * A new instance of the type holding the source's fields (none when source is null) with the
     * given field name/value pairs replaced.
     */
    static <T> T with(Object source, Class<T> type, Object... fieldsAndValues) {
        JsonObject json = source != null ? GSON.toJsonTree(source).getAsJsonObject() : new JsonObject();
        // Even positions hold field names and odd positions the values. An array of odd length
        // fails with an index error on its last name.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            json.add((String) fieldsAndValues[i], GSON.toJsonTree(fieldsAndValues[i + 1]));
        }
        // The result is always a new object, so changing it never touches the source.
        return GSON.fromJson(json, type);
    }

    /**
     * A detached instance of the type holding the source's fields, or null for a null source.
     */
    static <T> T copy(Object source, Class<T> type) {
        return source != null ? with(source, type) : null;
    }

    /**
     * Each element is copied in order, and null elements stay null.
     */
    static <T> List<T> copies(List<?> sources, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Object source : sources) {
            result.add(copy(source, type));
        }
        return result;
    }

    /**
     * A field of a DTO that has no getter for it, as a string.
     */
    static String string(Object source, String field) {
        // Gson omits null fields, so a missing field and a null one both give null. A number comes
        // back in its string form.
        JsonElement element = source != null ? GSON.toJsonTree(source).getAsJsonObject().get(field) : null;
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    int nextSequence() {
        // Pre-increment, so the returned value is never reused, across all record kinds.
        return ++mSequence;
    }

    /**
     * While this is non-null, sessionUser ignores the session token.
     */
    void setLoggedUserId(String userId) {
        mLoggedUserId = userId;
    }

    /**
     * The user logged in through this store, or else the one whose token the session carries.
     */
    User sessionUser() {
        String token = IxberioSession.getInstance().getToken();
        for (User user : users) {
            // With no logged user and a null token there is no match, because token() is never
            // null.
            if (mLoggedUserId != null ? user.id.equals(mLoggedUserId) : user.token().equals(token)) {
                return user;
            }
        }
        return null;
    }

    Franchise franchise(String id) {
        for (Franchise franchise : franchises) {
            // Each lookup below scans its list in order and returns the first match, or null when
            // nothing matches, including for a null id.
            if (franchise.id.equals(id)) {
                return franchise;
            }
        }
        return null;
    }

    User user(String id) {
        for (User user : users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    User userByEmail(String email) {
        for (User user : users) {
            // Email matching ignores case.
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    CustomerDTO customer(String id) {
        for (CustomerDTO customer : customers) {
            if (customer.getId().equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /**
     * Same lookup as customer, but a miss is thrown as a 404 for the calling source to pass on.
     */
    CustomerDTO customerOr404(String id) {
        CustomerDTO customer = customer(id);
        if (customer == null) {
            throw error(404, "CUSTOMER_NOT_FOUND");
        }
        return customer;
    }

    Commerce commerce(String id) {
        for (Commerce commerce : commerces) {
            if (commerce.getId().equals(id)) {
                return commerce;
            }
        }
        return null;
    }

    Commerce commerceOr404(String id) {
        Commerce commerce = commerce(id);
        if (commerce == null) {
            throw error(404, "COMMERCE_NOT_FOUND");
        }
        return commerce;
    }

    /**
     * The commerce with the customer's points there (0 without a customer), its promotions and
     * its rewards.
     */
    CommerceDTO fullCommerce(Commerce commerce, String customerId) {
        // The field pairs replace the seed's values. With no balance row or a null customer,
        // points is 0. PROMOTION_REGULAR and PROMOTION_SNACK go to promotions, and REWARD goes to
        // rewards.
        return with(commerce, CommerceDTO.class,
                "points", points(commerce.getId(), customerId),
                "promotions", promotions(commerce.getId(), "PROMOTION_REGULAR", "PROMOTION_SNACK"),
                "rewards", promotions(commerce.getId(), "REWARD"));
    }

    PromotionDTO promotion(String id) {
        for (PromotionDTO promotion : promotions) {
            if (promotion.getId().equals(id)) {
                return promotion;
            }
        }
        return null;
    }

    /**
     * The commerce's active promotions of the given subtypes.
     */
    List<PromotionDTO> promotions(String commerceId, String... subtypes) {
        List<PromotionDTO> result = new ArrayList<>();
        for (PromotionDTO promotion : promotions) {
            // Inactive promotions are left out. Each promotion that is kept is copied, so callers
            // cannot change the stored one.
            if (promotion.getCommerceId().equals(commerceId) && promotion.isActive()
                    && Arrays.asList(subtypes).contains(promotion.getSubtype())) {
                result.add(copy(promotion, PromotionDTO.class));
            }
        }
        return result;
    }

    boolean redeemed(String customerId, String promotionId) {
        for (Redemption redemption : redemptions) {
            // True once any record for the pair exists.
            if (redemption.customerId.equals(customerId) && redemption.promotionId.equals(promotionId)) {
                return true;
            }
        }
        return false;
    }

    void redeem(String customerId, String promotionId) {
        // Appends without checking for duplicates, so the same pair can be recorded more than
        // once.
        Redemption redemption = new Redemption();
        redemption.customerId = customerId;
        redemption.promotionId = promotionId;
        redemptions.add(redemption);
    }

    int points(String commerceId, String customerId) {
        for (Balance balance : balances) {
            // A customer with no row at the commerce has 0 points.
            if (balance.commerceId.equals(commerceId) && balance.customerId.equals(customerId)) {
                return balance.points;
            }
        }
        return 0;
    }

    /**
     * Adds to the existing row, or creates one holding the given amount. For example, 10 plus 5
     * gives 15. A negative amount lowers the balance.
     */
    void addPoints(String commerceId, String customerId, int points) {
        for (Balance balance : balances) {
            if (balance.commerceId.equals(commerceId) && balance.customerId.equals(customerId)) {
                balance.points += points;
                return;
            }
        }
        Balance balance = new Balance();
        balance.commerceId = commerceId;
        balance.customerId = customerId;
        balance.points = points;
        balances.add(balance);
    }

    QrCode qrCode(String code) {
        for (QrCode qrCode : qrCodes) {
            if (qrCode.code.equals(code)) {
                return qrCode;
            }
        }
        return null;
    }

    OrderDTO order(String id) {
        for (OrderDTO order : orders) {
            if (order.getId().equals(id)) {
                return order;
            }
        }
        return null;
    }

    Survey survey(String id) {
        for (Survey survey : surveys) {
            if (survey.getId().equals(id)) {
                return survey;
            }
        }
        return null;
    }

    /**
     * Whether the category id is among the categories or, at any depth, their subcategories.
     */
    static boolean hasCategory(List<ProductCategoryDTO> categories, String id) {
        // A null list counts as empty. The search recurses through subcategories with no depth
        // limit.
        if (categories != null) {
            for (ProductCategoryDTO category : categories) {
                if (category.getId().equals(id) || hasCategory(category.getSubcategories(), id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
