/*
 * Serves PointsRepository from the in-memory MockDatabase. Points live in the database per
 * commerce and customer. createTransaction uses up a points QR code and credits its earn value,
 * which getBalance then reports. addCustomerToFranchise adds a customer to one fixed franchise,
 * and getPointsConfig only checks that the commerce exists.
 */
package com.ixberio.klikinapp.model.mock;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PointsTransactionDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.model.repository.PointsRepository;

import javax.inject.Inject;

import rx.Observable;

public class PointsMockDataSource implements PointsRepository {

    @Inject
    public PointsMockDataSource() {
    }

    @Override
    public Observable<Void> addCustomerToFranchise(WhitelabelCustomerDTO customer) {
        return MockDatabase.run(db -> {
            // The stored customer's id is used, so an unknown customerId fails with 404 before the
            // franchise is touched.
            String customerId = db.customerOr404(MockDatabase.string(customer, "customerId")).getId();
            MockDatabase.Franchise franchise = db.franchise("59bafc91f35b1c00016fc82a");
            // The contains check keeps a customer from being listed twice in the franchise.
            if (!franchise.customerIds.contains(customerId)) {
                franchise.customerIds.add(customerId);
            }
            return null;
        });
    }

    @Override
    public Observable<PointsTransactionDTO> createTransaction(PointsTransactionDTO transaction) {
        return MockDatabase.run(db -> {
            String code = MockDatabase.string(transaction, "qrCode");
            String customerId = MockDatabase.string(transaction, "customerId");
            MockDatabase.QrCode qrCode = code != null ? db.qrCode(code) : null;
            // Every failure shares one 412: a missing, used or non-points QR code, a code that
            // earns nothing, or an unknown customer.
            if (qrCode == null || qrCode.used || !qrCode.isPoints() || qrCode.earn <= 0 || db.customer(customerId) == null) {
                throw MockDatabase.error(412, "TRANSACTION_REFUSED");
            }
            // The code is marked used before the credit, so it can pay out only once.
            qrCode.used = true;
            db.addPoints(qrCode.commerceId, customerId, qrCode.earn);
            PointsTransactionDTO recorded = MockDatabase.with(null, PointsTransactionDTO.class,
                    "commerceId", qrCode.commerceId, "customerId", customerId, "qrCode", code, "points", qrCode.earn);
            db.transactions.add(recorded);
            return MockDatabase.copy(recorded, PointsTransactionDTO.class);
        });
    }

    @Override
    public Observable<BalanceDTO> getBalance(String commerceId, String customerId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            db.customerOr404(customerId);
            BalanceDTO balance = new BalanceDTO();
            balance.setCommerceId(commerceId);
            balance.setCustomerId(customerId);
            balance.setPoints(db.points(commerceId, customerId));
            return balance;
        });
    }

    @Override
    public Observable<PointsConfigDTO> getPointsConfig(String commerceId) {
        return MockDatabase.run(db -> {
            db.commerceOr404(commerceId);
            // After the existence check the commerce gets a default, newly built config.
            return new PointsConfigDTO();
        });
    }
}
