package com.ixberio.klikinapp.mvp.presenters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.GenericScannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericScannerPresenterTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    private GenericScannerPresenter mPresenter;

    @Before
    public void setUp() {
        TestSupport.setUp();
        TestSupport.login("ana@example.com", "secret123");
        mPresenter = TestSupport.create(GenericScannerPresenter.class);
        mPresenter.attachView(mView.as(GenericScannerView.class));
    }

    private int balance() {
        return TestSupport.component().pointsRepository().getBalance("cm-sol", "cu-ana").toBlocking().first().getPoints();
    }

    @Test
    public void eachQrTypeOpensItsScreen() {
        mPresenter.handleResult("UC-COMMERCE-NORTE");
        assertEquals("cm-norte", ((CommerceDTO) mView.last("showCommerceDetailsScreen")[0]).getId());
        mPresenter.handleResult("UC-PROMOTION-SOL");
        assertEquals("p-regular-sol", ((PromotionDTO) mView.last("showPromotionDetailsScreen")[1]).getId());
        mPresenter.handleResult("UC-REWARD-SOL");
        Object[] reward = mView.last("showRewardDetailsScreen");
        assertEquals(120, ((BalanceDTO) reward[1]).getPoints());
        assertEquals("r-drink-sol", ((PromotionDTO) reward[2]).getId());
        assertFalse(mView.called("showErrorDialog"));
    }

    @Test
    public void usedQrShowsTheUsedError() {
        mPresenter.handleResult("UC-POINTS-USED");
        assertArrayEquals(new Object[]{R.string.error_qr_used}, mView.last("showErrorDialog"));
        assertFalse(mView.called("showPointsConfirmationDialog"));
    }

    @Test
    public void pointsQrEarnsItsKliksOnce() {
        mPresenter.handleResult("UC-POINTS-25");
        assertArrayEquals(new Object[]{25}, mView.last("showPointsConfirmationDialog"));
        assertEquals(145, balance());
        mPresenter.earnPoints();
        assertArrayEquals(new Object[]{R.string.qr_points_error}, mView.last("showErrorDialog"));
        assertTrue(mView.called("resumeScanner"));
        assertEquals(145, balance());
    }
}
