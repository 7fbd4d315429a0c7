package com.ixberio.klikinapp.model.repository;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;

import rx.Observable;

public interface PointsRepository {

    /**
     * Emits once when the customer is added to this app's franchise; fails with HTTP 404 when the
     * customer is unknown.
     */
    Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer);

    /**
     * Emits the recorded transaction with the points earned; fails with HTTP 412 when the
     * transaction is refused (QR already used or not valid for points).
     */
    Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction);

    /**
     * Emits the customer's points balance at the commerce; fails with HTTP 404 when the commerce or
     * customer is unknown.
     */
    Observable<BalanceDTO> getBalance(String commerceId, String customerId);

    /**
     * Emits the commerce's points (kliks) config; fails with HTTP 404 when the commerce is unknown.
     */
    Observable<PointsConfigDTO> getPointsConfig(String commerceId);
}
