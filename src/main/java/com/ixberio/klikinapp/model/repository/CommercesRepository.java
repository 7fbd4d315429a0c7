package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;

import java.util.List;

import rx.Observable;

public interface CommercesRepository {

    /**
     * Emits the commerce with that id; fails with HTTP 404 when there is no such commerce.
     */
    Observable<CommerceDTO> getCommerce(String id);

    /**
     * Emits the commerce with the customer's points there, its order, booking and payment configs,
     * promotions and rewards; fails with HTTP 404 when there is no such commerce.
     */
    Observable<CommerceDTO> getCommerceWithCustomerAndConfigs(String id, String customerId);

    /**
     * Emits the franchise's commerces, with the customer's points in each when customerId is not
     * empty; fails with HTTP 404 when the franchise is unknown.
     */
    Observable<List<CommerceDTO>> getCommercesByFranchise(String franchiseId, String customerId);

    /**
     * Emits the franchise's commerces nearest first from the given position, with the customer's
     * points in each; fails with HTTP 404 when the franchise is unknown.
     */
    Observable<List<CommerceDTO>> getCommercesByFranchiseAndLocation(
            String franchiseId,
            String customerId,
            double latitude,
            double longitude);

    /**
     * Emits the commerces whose name or description matches the query, each filled with the named
     * fields (empty list when none match); fails with HTTP 400 when the query is empty.
     */
    Observable<List<CommerceDTO>> searchCommerces(String query, String customerId, String[] fields);

    /**
     * Emits the franchise's public info (name, contract id, double-LOPD flag); fails with HTTP 404
     * when the franchise is unknown.
     */
    Observable<FranchisePublicInfoDTO> getFranchisePublicInfo(String franchiseId);
}
