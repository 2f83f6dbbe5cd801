/*
 * Drives the store home, ActivityPmHomeGoogle, through its drawer, toolbar search, links and taps,
 * and checks the fragment in pm_home_container and the texts inside it. startTheStore builds the
 * home, takes the first started activity off the shadow and waits for the home's rows. The helpers
 * share that state: signIn goes through the login popup, drawer fires a navigation item, and shown
 * and shows inspect the container. Started activities come off the shadow in the order the home
 * starts them, so every launch has to be drained before a test reads its own.
 */
package com.dorvavo.magclonerbase.pm.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryIssuesFragment;
import com.dorvavo.magclonerbase.pm.readonly.PMLibraryTitles;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentClientHomepage;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmCategory;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmHome;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmMySubscriptions;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmOnDevice;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmStoreTitle;
import com.dorvavo.magclonerbase.pm.ui.fragments.FragmentPmTitleList;
import com.dorvavo.magclonerbase.pm.views.PmHomepageCollectionsList;
import com.dorvavo.magclonerbase.ui.popups.issue.PopupIssue;
import com.dorvavo.magclonerbase.ui.popups.subscriptions.PopupSubscriptions;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.testing.BrandedHome;
import com.dorvavo.testing.LoginPopup;
import com.dorvavo.testing.Network;
import com.dorvavo.testing.StubServer;
import com.dorvavo.testing.Taps;
import com.dorvavo.testing.Ui;
import com.dorvavo.testing.Waits;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The store app's jobs, by taps from its home (ActivityPmHomeGoogle) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivityPmHomeTest {

    private ActivityPmHomeGoogle mHome;
    private View mScreen;

    @Before
    public void startTheStore() {
        StubServer.get();
        mHome = Robolectric.buildActivity(ActivityPmHomeGoogle.class).setup().get();
        // The first run's welcome tour
        shadowOf(mHome).getNextStartedActivity();
        mScreen = mHome.findViewById(R.id.pm_home_container);
        // Waiting for this row means every test starts from a home whose content has arrived; if
        // the wait fails, the setup fails.
        assertTrue(shows("Grow your own"));
    }

    /**
     * Opens the login popup from the drawer, signs in through LoginPopup, and hands result 3008
     * back to the home. The home then starts the free-issue picker, which must be drained so later
     * launches are read in order.
     */
    private void signIn(String email, String password) {
        ((NavigationView) mHome.findViewById(R.id.pm_home_navigation)).getMenu().performIdentifierAction(R.id.nav_login, 0);
        Intent popup = shadowOf(mHome).getNextStartedActivity();
        // A false last argument signs in an existing account; the register test passes true for a
        // new one.
        assertTrue(LoginPopup.logIn(popup, email, password, false).isFinishing());
        shadowOf(mHome).receiveResult(popup, 3008, null);
        // The account has not had the registration's free issue: its picker
        shadowOf(mHome).getNextStartedActivity();
    }

    /**
     * Fires a drawer item, then lets pending work run by idling on a condition that is already
     * true; the result of that idle is ignored.
     */
    private void drawer(int itemId) {
        ((NavigationView) mHome.findViewById(R.id.pm_home_navigation)).getMenu().performIdentifierAction(itemId, 0);
        Ui.idleUntil(() -> true);
    }

    private Fragment shown() {
        return mHome.getSupportFragmentManager().findFragmentById(R.id.pm_home_container);
    }

    /**
     * True once every given text is among the container's texts, in any order; called with no
     * texts, containsAll on the empty list is true at once.
     */
    private boolean shows(String... texts) {
        return Ui.idleUntil(() -> Ui.texts(mScreen).containsAll(Arrays.asList(texts)));
    }

    @Test
    public void homeShowsTheStoreRowsAndTheMagazineOfTheDayOpensItsPage() {
        assertTrue(shows("Register for free", "Featured issues", "Magazine of the day", "Spring on the land", "Grow your own"));
        List<String> titles = Arrays.asList("Home Farmer", "Smallholder Weekly", "Garden Plot", "Country Kitchen", "Tideline Angler");
        // The magazine of the day can be any of the five titles, so the test waits until the text
        // after its header is one of them instead of naming one.
        assertTrue(Ui.idleUntil(() -> titles.contains(featured())));
        String featured = featured();
        Taps.text(mScreen, "Magazine of the day", featured);
        assertTrue(Ui.idleUntil(() -> shown() instanceof FragmentPmStoreTitle));
        // Not every title has subscriptions to offer: the magazine of the day is any of them.
        assertTrue(shows(featured, "About this title"));
    }

    /** The title shown under the magazine of the day. */
    private String featured() {
        List<String> texts = Ui.texts(mScreen);
        int row = texts.indexOf("Magazine of the day");
        // Depends on Ui.texts returning texts in screen order. It returns null when the header is
        // missing or is the last entry: a header at index 9 of a 10-entry list gives null.
        return row >= 0 && row + 1 < texts.size() ? texts.get(row + 1) : null;
    }

    /** A store build turns its launcher entry, which takes the store site's links, on (bools_variants.xml); this build is the title's. */
    @Test
    public void storeLinksOpenTheTitleTheCategoryAndTheFrontPage() {
        Intent title = new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/garden-plot")).addCategory(Intent.CATEGORY_BROWSABLE);
        PackageManager packages = mHome.getPackageManager();
        // Before the launcher alias is enabled, nothing resolves the browsable store link in this
        // build.
        assertNull(packages.resolveActivity(title, 0));
        // Enabling the StoreGoogleLauncher component with DONT_KILL_APP lets the link intents
        // below resolve to it within this same process.
        packages.setComponentEnabledSetting(new ComponentName(mHome, "com.dorvavo.homefarmer.StoreGoogleLauncher"),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        ActivityPmHomeGoogle titlePage = openLink(title);
        assertTrue(Ui.idleUntil(() -> titlePage.getSupportFragmentManager().findFragmentById(R.id.pm_home_container) instanceof FragmentPmStoreTitle));
        // The title page receives the matched magazine as the magazine argument; its name shows
        // that the garden-plot slug chose Garden Plot.
        assertEquals("Garden Plot", ((Magazine) titlePage.getSupportFragmentManager().findFragmentById(R.id.pm_home_container)
                .getArguments().getParcelable("magazine")).getName());

        // The category link has no CATEGORY_BROWSABLE, unlike the title link, yet it still
        // resolves through the same alias.
        ActivityPmHomeGoogle category = openLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/magazines/outdoors")));
        assertTrue(Ui.idleUntil(() -> category.getSupportFragmentManager().findFragmentById(R.id.pm_home_container) instanceof FragmentPmCategory));
        // Texts are read from this activity's window, because mScreen belongs to the first home.
        assertTrue(Ui.idleUntil(() -> Ui.texts(category.getWindow().getDecorView()).containsAll(Arrays.asList("Outdoors", "Fishing"))));

        // The bare site root opens the home fragment itself.
        ActivityPmHomeGoogle front = openLink(new Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example.com/")));
        assertTrue(Ui.idleUntil(() -> front.getSupportFragmentManager().findFragmentById(R.id.pm_home_container) instanceof FragmentPmHome));
    }

    /**
     * Resolves the link and requires the match to be an alias whose targetActivity is
     * ActivityPmHomeGoogle. It then builds that home with the intent aimed at the alias's name. If
     * nothing resolved, target is null and the assert throws.
     */
    private static ActivityPmHomeGoogle openLink(Intent link) {
        ActivityInfo target = link.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0);
        assertEquals(ActivityPmHomeGoogle.class.getName(), target.targetActivity);
        return Robolectric.buildActivity(ActivityPmHomeGoogle.class, link.setClassName(target.packageName, target.name)).setup().get();
    }

    @Test
    public void searchSuggestsTitlesListsResultsAndKeepsTheHistory() {
        SearchView search = openSearch();
        // With submit false the query only fills the box: ga brings one title row and no past
        // searches yet.
        search.setQuery("ga", false);
        assertTrue(Ui.idleUntil(() -> rows(search).equals(Arrays.asList("1 Garden Plot"))));

        // Submitting runs the search and opens FragmentPmTitleList, and garden becomes a past
        // search.
        search.setQuery("garden", true);
        assertTrue(Ui.idleUntil(() -> shown() instanceof FragmentPmTitleList));
        assertTrue(shows("Garden Plot", "Country Kitchen"));

        SearchView again = openSearch();
        again.setQuery("ga", false);
        // Searching again, the past search comes before the title: 0 garden, then 1 Garden Plot,
        // both matching ga despite the capital G.
        assertTrue(Ui.idleUntil(() -> rows(again).equals(Arrays.asList("0 garden", "1 Garden Plot"))));
    }

    /**
     * Lets pending work run before looking up the menu item, then expands the item and returns its
     * SearchView; each call expands it afresh.
     */
    private SearchView openSearch() {
        Ui.idleUntil(() -> true);
        MenuItem item = ((Toolbar) mHome.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_search);
        item.expandActionView();
        return (SearchView) item.getActionView();
    }

    /** The suggestion rows: type (0 a past search, 1 a title) and text. */
    private static List<String> rows(SearchView search) {
        List<String> rows = new ArrayList<>();
        Cursor cursor = search.getSuggestionsAdapter().getCursor();
        // Walks the adapter's current cursor from its first row, reading column 1 as the type and
        // column 2 as the text, so the result depends on that column order.
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            rows.add(cursor.getInt(1) + " " + cursor.getString(2));
        }
        return rows;
    }

    @Test
    public void categoryPageListsTopSellersAndASubcategorysTitles() {
        // The rows come as their answers do, sorted by kind: a category row, which has more to see, once all are in
        assertTrue(Ui.idleUntilAnswered() && shows("See more"));
        Taps.text(mScreen, "See more");
        assertTrue(shown() instanceof FragmentPmCategory);
        assertTrue(shows("Sub-categories", "Top selling", "New issues"));
        ((TabLayout) mHome.findViewById(R.id.pm_store_category_page_tabs)).getTabAt(0).select();
        // Home & Garden holds Smallholding and Gardening, Food & Drink Cookery, Outdoors Fishing.
        String sub = Ui.texts(mScreen).stream().filter(Arrays.asList("Smallholding", "Gardening", "Cookery", "Fishing")::contains)
                .findFirst().get();
        Taps.text(mScreen, sub);
        assertTrue(shown() instanceof FragmentPmTitleList);
        List<String> titles = Arrays.asList("Home Farmer", "Smallholder Weekly", "Garden Plot", "Country Kitchen", "Tideline Angler");
        // Titles load after the list shows, so the test waits for any one of the five known
        // titles.
        assertTrue(Ui.idleUntil(() -> Ui.texts(mScreen).stream().anyMatch(titles::contains)));
    }

    @Test
    public void titlePageOpensAnIssueAndTheSubscriptionsAndGoogleRefusesThePurchase() {
        // The title page is reached by submitting a search rather than through the home rows.
        openSearch().setQuery("home farmer", true);
        assertTrue(shows("Home Farmer"));
        Taps.text(mScreen, "Home Farmer");
        assertTrue(shown() instanceof FragmentPmStoreTitle);
        assertTrue(shows("Issue 41: Spring Planting", "Issue 40: Winter Livestock", "Subscribe"));

        Taps.text(mScreen, "Issue 40: Winter Livestock");
        // Tapping an issue launches PopupIssue instead of a fragment; the test reads the issue the
        // popup was given.
        Intent popup = shadowOf(mHome).getNextStartedActivity();
        assertEquals(PopupIssue.class.getName(), popup.getComponent().getClassName());
        Issue issue = popup.getParcelableExtra(PopupIssue.KEY_ISSUE);
        // After result 3001 comes back with the same issue, the home shows the store-unavailable
        // dialog because the purchase cannot go through here.
        shadowOf(mHome).receiveResult(popup, 3001, new Intent().putExtra(PopupIssue.KEY_ISSUE, issue));
        assertTrue(Ui.idleUntil(() -> BrandedHome.dialog().contains(mHome.getString(R.string.pm_store_unavailable))));

        Taps.text(mScreen, "Subscribe");
        // Subscribe launches PopupSubscriptions, and only that launch is checked.
        assertEquals(PopupSubscriptions.class.getName(), shadowOf(mHome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountPageShowsTheSubscriptionsAndSeeMoreListsThemAll() {
        signIn("collector@example.com", "five-titles");
        drawer(R.id.nav_my_account);
        // The points and the subscriptions come in their own answers. Four cards, soonest renewal last
        assertTrue(Waits.idleUntil(() -> Ui.texts(mScreen).containsAll(Arrays.asList("My subscriptions", "Points", "0",
                "Home Farmer", "Garden Plot", "Smallholder Weekly", "Country Kitchen"))));
        // The fifth subscribed title must be absent from the cards and appear only on the full
        // list.
        assertFalse(Ui.texts(mScreen).contains("Tideline Angler"));

        Taps.text(mScreen, mHome.getString(R.string.pm_see_more));
        assertTrue(shown() instanceof FragmentPmMySubscriptions);
        // The full list names all five titles, including the one left off the cards.
        assertTrue(shows("Home Farmer", "Garden Plot", "Smallholder Weekly", "Country Kitchen", "Tideline Angler"));
    }

    @Test
    public void signedInReadersLatestIssuesThenTheLibrarysTitlesAndOwnedIssues() {
        signIn("reader@example.com", "growing123");
        // This row appears only once a reader is signed in.
        assertTrue(shows("My latest issues"));
        drawer(R.id.nav_library);
        assertTrue(shown() instanceof PMLibraryTitles);
        assertTrue(shows("Home Farmer", "Garden Plot"));
        Taps.text(mScreen, "Garden Plot");
        assertTrue(shown() instanceof PMLibraryIssuesFragment);
        assertTrue(shows("April: Potatoes and Onions"));
        // The grid count, not just the text, rules out other owned issues sitting off screen.
        assertEquals(1, ((GridView) mHome.findViewById(R.id.pm_library_grid)).getCount());
    }

    @Test
    public void notificationCentreListsTheReadersTitlesAndSendsASwitchedOffTitle() {
        signIn("reader@example.com", "growing123");
        // show only starts the notification centre, so the test builds it from the started intent.
        ActivityPmEmailNotifications.show(mHome);
        ActivityPmEmailNotifications centre = Robolectric.buildActivity(ActivityPmEmailNotifications.class,
                shadowOf(mHome).getNextStartedActivity()).setup().get();
        ListView list = centre.findViewById(R.id.pm_notification_centre_list);
        assertTrue(Ui.idleUntil(() -> Ui.texts(list).equals(Arrays.asList("Home Farmer", "Garden Plot"))));
        // Child 1 is Garden Plot, following the list order checked above; its switch starts on.
        SwitchCompat gardenPlot = list.getChildAt(1).findViewById(R.id.pm_notification_centre_item_switch);
        assertTrue(gardenPlot.isChecked());

        gardenPlot.performClick();
        String user = "userguid=425d8ab0-21b1-4620-b3a7-ff311e0df923&titleguid=a0b73cfa-d3db-4ab6-9368-d037649dae48";
        // After the click, the server's record for this reader and title must contain Active
        // false.
        assertTrue(Ui.idleUntil(() -> BrandedHome.server("/useroptin/getuserissuenotification?" + user).contains("\"Active\":false")));
        assertTrue(Ui.idleUntilAnswered());
    }

    /** The client app's home (this build is the store's, so the test puts it in place): each collection card shows whole. */
    @Test
    public void clientHomeShowsEachCollectionsCoversAndName() {
        // commitNow makes the replacement synchronous, so the next findViewById finds the
        // fragment's recycler view.
        mHome.getSupportFragmentManager().beginTransaction()
                .replace(R.id.pm_home_container, FragmentClientHomepage.newInstance(false)).commitNow();
        RecyclerView rows = mHome.findViewById(R.id.fragment_pm_home_recyclerview);
        // The rows show once enough answers are in, the collections last
        RecyclerView[] cards = new RecyclerView[1];
        assertTrue(Ui.idleUntil(() -> {
            if (rows.getAdapter() == null) {
                return false;
            }
            // Scrolling to the last row lays out the collections row, which comes last, so it
            // appears among the children.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (rows.getChildAt(i) instanceof PmHomepageCollectionsList) {
                    // The card list is read by reflection from the private mRecyclerView field, so
                    // renaming that field breaks this test.
                    cards[0] = ReflectionHelpers.getField(rows.getChildAt(i), "mRecyclerView");
                }
            }
            // The wait ends only when the collections row shows exactly five cards.
            return cards[0] != null && cards[0].getChildCount() == 5;
        }));
        Rect shown = new Rect();
        for (int i = 0; i < cards[0].getChildCount(); i++) {
            TextView name = cards[0].getChildAt(i).findViewById(R.id.card_pm_homepage_collection_textview);
            assertTrue(name.getGlobalVisibleRect(shown));
            // getGlobalVisibleRect gives the on-screen part of each name, so equal heights mean no
            // name is clipped; a 40-px label showing 25 px fails, with its text as the message.
            assertEquals(name.getText().toString(), name.getHeight(), shown.height());
        }
    }

    @Test
    public void offlineTheLibraryIsTheIssuesOnThisDevice() {
        // -1 is passed as the network type for no connection, so the library entry opens the
        // on-device list.
        Network.set(-1);
        drawer(R.id.nav_library);
        assertTrue(shown() instanceof FragmentPmOnDevice);
        // Nothing has been downloaded, so the on-device list shows its empty message.
        assertTrue(shows(mHome.getString(R.string.pm_on_device_empty)));
    }
}
