package fr.valtavik.casinodrive.presentation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import fr.valtavik.casinodrive.AppTest;
import fr.valtavik.casinodrive.R;
import fr.valtavik.casinodrive.StandIn;
import fr.valtavik.casinodrive.domain.basket.models.LineItem;
import fr.valtavik.casinodrive.domain.common.interactors.DefaultSubscriber;
import fr.valtavik.casinodrive.domain.contribution.interactors.GetContributionsInteractor;
import fr.valtavik.casinodrive.domain.product.models.Product;
import fr.valtavik.casinodrive.presentation.account.common.views.activity.AccountActivity;
import fr.valtavik.casinodrive.presentation.catalog.productdetails.views.adapters.NutritionalInformationsAdapter;
import fr.valtavik.casinodrive.presentation.common.ITApplication;
import fr.valtavik.casinodrive.presentation.common.dependencyinjection.components.ApplicationComponent;
import fr.valtavik.casinodrive.presentation.common.models.Statics;
import fr.valtavik.casinodrive.presentation.utils.configdepartments.DepartmentsHelper;
import fr.valtavik.casinodrive.presentation.utils.numeric.NumericUtils;
import fr.valtavik.casinodrive.presentation.utils.preferences.PreferencesHelper;
import fr.valtavik.casinodrive.presentation.utils.product.ProductUtils;
import fr.valtavik.casinodrive.presentation.utils.string.StringUtils;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixScreen;
import fr.valtavik.casinodrive.presentation.utils.zentatix.ZentaTixUtils;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Configuration, raw data, price and basket-line rules, preferences and CMS texts. */
@RunWith(RobolectricTestRunner.class)
public class UtilsJobsTest extends AppTest {

    private ITApplication app;
    private ApplicationComponent graph;

    @Before
    public void setUp() throws Exception {
        app = App.restart();
        graph = app.getApplicationComponent();
    }

    private Product product(String id) throws Exception {
        App.signIn(app);
        return graph.productRepository().getProductsById(List.of(id)).toBlocking().first().get(0);
    }

    @Test // R.raw.config gives the store-search key and the tag site/container; the server setting gives the host
    public void theCountryConfigDrivesTheServices() throws Exception {
        assertEquals(1, graph.storesRepository().getWoosmapStoresWithQuery("idstore:S101").toBlocking().first().getFeatures().size());
        List<StandInServer.Recorded> searches = server.requests("stores/search");
        assertTrue(searches.get(searches.size() - 1).path.contains("private_key=stores-private-key"));

        ZentaTixUtils.trackEvent("Config", "Check", null);
        assertTrue(StandIn.await(() -> server.tagHits().stream().anyMatch(h -> h.siteId.equals("3001") && h.containerId.equals("7"))));
    }

    @Test // a screen's opening is tagged with that screen's name and type, not those of the screen before
    public void openedScreenIsTaggedAsItself() throws Exception {
        App.signIn(app);
        Activity account = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
        shadowOf(account).clickMenuItem(R.id.profile_menu_legal_informations);
        assertTrue(StandIn.await(() -> server.tagHits().stream().anyMatch(h -> "Mentions légales".equals(h.params.get("ACTION")))));
        for (StandInServer.TagHit hit : server.tagHits()) {
            if ("OpenScreen".equals(hit.params.get("CATEGORY"))) {
                assertEquals(hit.params.get("ACTION") + " " + hit.params.get("LABEL"), hit.params.get("screen_name") + " " + hit.params.get("screen_type"));
            }
        }
    }

    @Test // the checkout screens' tags carry the id of the order the confirmation has tracked
    public void checkoutTagsCarryTheTrackedOrderId() throws Exception {
        App.signIn(app);
        Statics.setActualOrderId("0012345");   // as the confirmation keeps it once the purchase is tagged
        ZentaTixUtils.trackOpenScreen(ZentaTixScreen.CheckoutOrderConfirmation);
        ZentaTixUtils.trackInformation();
        assertTrue(StandIn.await(() -> server.tagHits().stream().anyMatch(h -> "Information".equals(h.params.get("CATEGORY")))));
        assertTrue(server.tagHits().stream().filter(h -> "Information".equals(h.params.get("CATEGORY"))).allMatch(h -> "0012345".equals(h.params.get("order_id"))));
    }

    @Test // department sections of the store list and nutrition rows of the product page come from res/raw
    public void departmentsAndNutritionLabelsComeFromRawJson() throws Exception {
        assertEquals("69 \u2022 Rhône", DepartmentsHelper.findDepartment("69002").toString());
        assertEquals("Rhône", DepartmentsHelper.getDepartmentName("69"));

        NutritionalInformationsAdapter adapter = new NutritionalInformationsAdapter(app, product("P2001").getNutritionalInformations());
        RecyclerView.Adapter rows = adapter;
        RecyclerView.ViewHolder row = rows.onCreateViewHolder(new FrameLayout(app), 0);
        rows.onBindViewHolder(row, 2);
        assertEquals(8, adapter.getItemCount());
        assertEquals("Matières grasses", ((TextView) row.itemView.findViewById(R.id.item_nuttritional_informations_tv_label)).getText().toString());
    }

    @Test // the country's price format, the discount badge, and a basket line for a product on promotion
    public void priceAndBasketLineRules() throws Exception {
        assertEquals("1 234,50 €", StringUtils.formatPrice(1234.5f));
        assertEquals(20, NumericUtils.Companion.percentRemaining(1.83f, 2.29f));

        LineItem line = ProductUtils.Companion.createLineItem(product("P1004"), 3); // 1.83 instead of 2.29 from the first unit
        assertEquals(5.49f, line.getComputedDiscountPrice(), 0.001f);
        assertEquals(6.87f, line.getComputedPrice(), 0.001f);
    }

    @Test // what login and store choice store is read back after a restart, and secrets are not kept in clear
    public void preferencesSurviveARestartEncrypted() throws Exception {
        App.signIn(app);
        App.restart();
        assertTrue(PreferencesHelper.isUserRemembered());
        assertEquals("Secret123", PreferencesHelper.getUserPassword());
        assertEquals("S101", PreferencesHelper.getStoreSelected().getStoreId());
        assertEquals("U1001", PreferencesHelper.getUserId());
        for (String file : new String[] {"secure_preferences", app.getPackageName() + "_preferences"}) {
            assertFalse(file, app.getSharedPreferences(file, Context.MODE_PRIVATE).getAll().toString().contains("Secret123"));
        }
    }

    @Test // credentials an older version kept in the plain preferences still count, and move to the secure store
    public void legacyCredentialsMoveToTheSecureStore() throws Exception {
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(app);
        plain.edit().putString("PREF_EMAIL", "marie.durand@example.com").putString("PREF_PASSWORD", "Secret123").commit();
        assertTrue(PreferencesHelper.isUserRemembered());
        plain.edit().clear().commit();
        App.restart();
        assertEquals("marie.durand@example.com", PreferencesHelper.getUserMail());
        assertEquals("Secret123", PreferencesHelper.getUserPassword());
    }

    @Test // a legacy password moved to the secure store is not left in clear in the plain preferences
    public void legacyPasswordLeavesThePlainPreferences() throws Exception {
        SharedPreferences plain = PreferenceManager.getDefaultSharedPreferences(app);
        plain.edit().putString("PREF_PASSWORD", "Secret123").commit();
        assertEquals("Secret123", PreferencesHelper.getUserPassword());
        assertFalse(plain.contains("PREF_PASSWORD"));
    }

    @Test // CMS texts of a code, asked for the chosen store, are cached in Statics (with the greeting)
    public void contributionsAreFetchedForTheStoreAndCached() throws Exception {
        GetContributionsInteractor contributions = new GetContributionsInteractor(graph.threadExecutor(), graph.postExecutionThread(), graph.contributionRepository());
        contributions.setRequestParams("S101", "F100", "DRIVE_SOLO", Statics.customerSource);
        contributions.execute(new DefaultSubscriber<>());

        assertTrue(StandIn.await(() -> Statics.getCustomerContributions() != null));
        assertEquals(9, Statics.getCustomerContributions().size());
        assertEquals("Mob_LabelSalutation", Statics.getLabelSalutation().getName());
        List<StandInServer.Recorded> asked = server.requests("/contributions/CUSTOMER");
        assertTrue(asked.get(asked.size() - 1).path.endsWith("?storeId=S101&fatherStoreId=F100&shipCond=DRIVE_SOLO"));
    }
}
