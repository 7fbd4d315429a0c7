/*
 * Imitates the commerce backend over the shared in-memory store. It looks commerces up by id, by
 * franchise or by a text search, and enriches each one through MockDatabase.fullCommerce with the
 * customer's points, promotions and rewards. Franchise lists can also carry a distance computed
 * with the haversine formula. Search results can be cut down to the requested fields by a JSON
 * round trip. Unknown ids and empty queries are thrown as HTTP errors, like the REST API returns
 * them.
 */
package com.ixberio.klikinapp.model.mock;

import com.google.gson.JsonObject;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.repository.CommercesRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class CommercesMockDataSource implements CommercesRepository {

    @Inject
    public CommercesMockDataSource() {
    }

    @Override
    public Observable<CommerceDTO> getCommerce(String id) {
        // An unknown id is thrown as a 404. Passing null for the customer makes the points come
        // out as 0.
        return MockDatabase.run(db -> db.fullCommerce(db.commerceOr404(id), null));
    }

    @Override
    public Observable<CommerceDTO> getCommerceWithCustomerAndConfigs(String id, String customerId) {
        return MockDatabase.run(db -> db.fullCommerce(db.commerceOr404(id), customerId));
    }

    @Override
    public Observable<List<CommerceDTO>> getCommercesByFranchise(String franchiseId, String customerId) {
        // The same list as the located variant, but in store order and with no distance set.
        return MockDatabase.run(db -> franchiseCommerces(db, franchiseId, customerId));
    }

    @Override
    public Observable<List<CommerceDTO>> getCommercesByFranchiseAndLocation(String franchiseId, String customerId,
                                                                        double latitude, double longitude) {
        return MockDatabase.run(db -> {
            List<CommerceDTO> commerces = franchiseCommerces(db, franchiseId, customerId);
            for (CommerceDTO commerce : commerces) {
                // This overwrites the distance on the freshly built DTOs only; stored commerces
                // are untouched.
                commerce.setDistance(distance(latitude, longitude, commerce.getLatitude(), commerce.getLongitude()));
            }
            return CommerceDTO.sortByDistance(commerces);
        });
    }

    @Override
    public Observable<List<CommerceDTO>> searchCommerces(String query, String customerId, String[] fields) {
        return MockDatabase.run(db -> {
            // A null query or one made only of whitespace is rejected before any commerce is
            // scanned.
            if (query == null || query.trim().isEmpty()) {
                throw MockDatabase.error(400, "QUERY_EMPTY");
            }
            // Both the query and the searched values are lowercased with the same default locale,
            // so matching ignores case.
            String text = query.trim().toLowerCase(Locale.getDefault());
            List<CommerceDTO> result = new ArrayList<>();
            for (MockDatabase.Commerce commerce : db.commerces) {
                // A match is a substring of either the name or the shortDescription field, which
                // is kept only on the stored record.
                if (contains(commerce.getName(), text) || contains(commerce.shortDescription, text)) {
                    // Builds the full commerce first, so points and promotions are present before
                    // the fields are cut down.
                    result.add(filled(db.fullCommerce(commerce, customerId), fields));
                }
            }
            return result;
        });
    }

    @Override
    public Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId) {
        return MockDatabase.run(db -> {
            MockDatabase.Franchise franchise = db.franchise(franchiseId);
            if (franchise == null) {
                throw MockDatabase.error(404, "FRANCHISE_NOT_FOUND");
            }
            // Returns a copy, so the caller cannot alter the franchise's stored public info.
            return MockDatabase.copy(franchise.publicInfo, FranchisePublicInfoDTO.class);
        });
    }

    private static List<CommerceDTO> franchiseCommerces(MockDatabase db, String franchiseId, String customerId) {
        // Checks the franchise exists first, so an unknown franchise gives a 404 rather than an
        // empty list.
        if (db.franchise(franchiseId) == null) {
            throw MockDatabase.error(404, "FRANCHISE_NOT_FOUND");
        }
        List<CommerceDTO> result = new ArrayList<>();
        for (MockDatabase.Commerce commerce : db.commerces) {
            // Commerces without a white-label group id are skipped.
            if (commerce.getWhiteLabelGroupId() != null && commerce.getWhiteLabelGroupId().contains(franchiseId)) {
                result.add(db.fullCommerce(commerce, customerId));
            }
        }
        return result;
    }

    private static boolean contains(String value, String text) {
        // A null value never matches.
        return value != null && value.toLowerCase(Locale.getDefault()).contains(text);
    }

    /**
     * Only the id and the named fields; "location" names latitude and longitude.
     */
    private static CommerceDTO filled(CommerceDTO commerce, String[] fields) {
        // A null fields array keeps every field.
        if (fields == null) {
            return commerce;
        }
        // Gson leaves null fields out of the tree by default, so a requested field that is null is
        // skipped below just like an unknown one.
        JsonObject full = MockDatabase.GSON.toJsonTree(commerce).getAsJsonObject();
        JsonObject json = new JsonObject();
        // The id is always kept, whatever fields are requested.
        json.add("id", full.get("id"));
        for (String field : fields) {
            // For example, fields {"name", "location"} copy the name, latitude and longitude.
            for (String key : "location".equals(field) ? new String[]{"latitude", "longitude"} : new String[]{field}) {
                if (full.has(key)) {
                    json.add(key, full.get(key));
                }
            }
        }
        // Fields not copied come back as the defaults of a freshly deserialized CommerceDTO.
        return MockDatabase.GSON.fromJson(json, CommerceDTO.class);
    }

    /**
     * Metres between two positions on the Earth's surface.
     */
    private static int distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // This is the haversine formula with an Earth radius of 6371000 m. For points one degree
        // of latitude apart, a is about 7.615e-5, the angle is about 0.0174533 rad, and the result
        // is 111194.
        double latitudeDelta = Math.toRadians(latitude2 - latitude1);
        double longitudeDelta = Math.toRadians(longitude2 - longitude1);
        double a = Math.pow(Math.sin(latitudeDelta / 2), 2) + Math.cos(Math.toRadians(latitude1))
                * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(longitudeDelta / 2), 2);
        // The int cast truncates toward zero, so distances are whole metres rounded down.
        return (int) (6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
