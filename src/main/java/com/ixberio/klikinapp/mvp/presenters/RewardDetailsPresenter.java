/*
 * Shows a reward's kliks cost against the customer's points and redeems it through
 * RedeemPromotionUsecase. setReward must run before redeem, since redeem reads the stored reward
 * and balance, and redeem also needs a logged-in customer in the session. On success the balance
 * object is lowered in place and passed to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

/**
 * Presenter for a reward: its kliks cost against the balance, and redeeming it.
 */
public class RewardDetailsPresenter extends BasePresenter {

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;

    private RewardDetailsView mView;
    private PromotionDTO mReward;
    private BalanceDTO mBalance;

    @Inject
    public RewardDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (RewardDetailsView) view;
    }

    public void setReward(PromotionDTO reward, BalanceDTO balance) {
        mReward = reward;
        mBalance = balance;
        mView.showKliks(reward.getKliks(), balance.getPoints());
        // The button is enabled when the points cover the cost, equality included: 50 points for a
        // 50-kliks reward enables it, and 49 does not.
        mView.setRedeemEnabled(balance.getPoints() >= reward.getKliks());
    }

    public void redeem() {
        PromotionRequestDTO request = new PromotionRequestDTO();
        request.setCommerceId(mReward.getCommerceId());
        request.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        request.setPromotionId(mReward.getId());
        // The button is disabled while the request runs so a second tap cannot send it again; the
        // error path re-enables it.
        mView.setRedeemEnabled(false);
        mView.showProgress();
        mSubscription = mRedeemPromotionUsecase.execute(request)
                .subscribe(promotion -> {
                            mView.hideProgress();
                            // The balance is deducted locally rather than fetched: 120 points
                            // minus a 50-kliks reward leaves 70.
                            mBalance.setPoints(mBalance.getPoints() - mReward.getKliks());
                            mView.showKliks(mReward.getKliks(), mBalance.getPoints());
                            mView.showRedeemed(mBalance);
                        },
                        error -> {
                            mView.hideProgress();
                            mView.setRedeemEnabled(true);
                            // HTTP 412 maps to reward_not_available; any other failure, HTTP or
                            // not, shows the default error.
                            mView.showErrorDialog(error instanceof HttpException && ((HttpException) error).code() == 412
                                    ? R.string.reward_not_available : R.string.error_default);
                        });
    }
}
