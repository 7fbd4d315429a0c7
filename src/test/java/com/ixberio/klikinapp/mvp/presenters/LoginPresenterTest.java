/*
 * Checks the login presenter against a franchise that requires a second data-protection contract.
 * The flag is turned on in the seeded franchise, and onResume runs again so the presenter picks up
 * the change. A customer without the contract gets the contract dialog and no stored token. A
 * customer who has it reaches the home screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixberio.klikinapp.TestSupport;
import com.ixberio.klikinapp.mvp.views.LoginView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private final TestSupport.Recorder mView = new TestSupport.Recorder();
    private LoginPresenter mPresenter;

    @Before
    public void setUp() {
        TestSupport.setUp();
        // Built and resumed for every test, before any test changes the seed.
        mPresenter = TestSupport.create(LoginPresenter.class);
        mPresenter.attachView(mView.as(LoginView.class));
        mPresenter.onResume();
    }

    @Test
    public void doubleLopdFranchiseStopsUsersWithoutTheContract() throws Exception {
        Seed.set(Seed.get(Seed.item("franchises", "59bafc91f35b1c00016fc82a"), "publicInfo"), "doubleLopd", true);
        // Called again so the presenter reads the franchise after doubleLopd has been set.
        mPresenter.onResume();
        mPresenter.loginByEmail("luis@example.com", "luis2024");
        // The dialog receives the franchise's id and its public name.
        assertArrayEquals(new Object[]{"59bafc91f35b1c00016fc82a", "Urban Club"}, mView.last("showLopdDialog"));
        assertFalse(mView.called("showHomeScreen"));
        // An empty stored token shows that the refused login stored no credentials.
        assertEquals("", TestSupport.component().tokenPreference().getToken());
        mPresenter.loginByEmail("ana@example.com", "secret123");
        // The same presenter goes on to let a customer who has the contract through.
        assertTrue(mView.called("showHomeScreen"));
    }
}
