/*
 * Declares a Dagger subcomponent, scoped by ForView and built from ViewModule, with one inject
 * overload for each view, adapter or picker type whose @Inject members must be filled. It has no
 * provision methods and no child factories, so it serves only for member injection. An instance
 * comes from a factory method on a parent component, and ForView-scoped bindings are shared by
 * everything injected through that one instance.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.base.di.scopes.ForView;
import com.dorvavo.epubreader.ui.views.WebViewSearch;
import com.dorvavo.magclonerbase.adapters.BookmarksAdapter;
import com.dorvavo.magclonerbase.adapters.PmHomePageCollectionsAdapter;
import com.dorvavo.magclonerbase.pm.search.SearchSuggestionsAdapter;
import com.dorvavo.magclonerbase.pm.views.PMFeaturedBanner;
import com.dorvavo.magclonerbase.pm.views.PMPoints;
import com.dorvavo.magclonerbase.pm.views.PMRegisterCard;
import com.dorvavo.magclonerbase.pm.views.PmRatingCard;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerBase;
import com.dorvavo.magclonerbase.ui.navigation.NavigationDrawerPM;
import com.dorvavo.magclonerbase.views.EndOfPreviewView;
import com.dorvavo.magclonerbase.views.IssuePinProgress;
import com.dorvavo.magclonerreader.reader.adapters.BaseReaderAdapter;
import com.dorvavo.magclonerreader.reader.adapters.CustomThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.picker.Picker360Gallery;
import com.dorvavo.magclonerreader.reader.picker.PickerBase;
import com.dorvavo.magclonerreader.reader.picker.PickerButton;
import com.dorvavo.magclonerreader.reader.picker.PickerPanImage;
import com.dorvavo.magclonerreader.reader.picker.PickerWebView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerAudioView;
import com.dorvavo.magclonerreader.reader.picker.media.PickerVideoView;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;

import dagger.Subcomponent;

/**
 * A binding scoped with ForView is created on first use and then reused only within the same
 * ViewComponent instance.
 */
@ForView
@Subcomponent(
    modules = {
        ViewModule.class
    }
)
public interface ViewComponent {

    void inject(WebViewSearch viewSearch);

    void inject(BookmarksAdapter bookmarksAdapter);

    void inject(PmHomePageCollectionsAdapter adapter);

    void inject(SearchSuggestionsAdapter searchSuggestionsAdapter);

    void inject(PMFeaturedBanner PMFeaturedBanner);

    void inject(PMPoints PMPoints);

    void inject(PMRegisterCard PMRegisterCard);

    void inject(PmRatingCard PmRatingCard);

    void inject(NavigationDrawerBase navigationDrawer);

    void inject(NavigationDrawerPM navigationDrawer);

    void inject(EndOfPreviewView endOfPreviewView);

    void inject(IssuePinProgress issuePinProgress);

    void inject(BaseReaderAdapter baseReaderAdapter);

    void inject(CustomThumbnailAdapterRecycler customThumbnailAdapterRecycler);

    void inject(ThumbnailAdapterRecycler thumbnailAdapterRecycler);

    void inject(Picker360Gallery picker360Gallery);

    // A picker passed with PickerBase as its static type receives only the members visible on
    // PickerBase; the overloads that take concrete picker types cover the members declared on
    // those types and on their supertypes.
    void inject(PickerBase pickerBase);

    void inject(PickerButton pickerButton);

    void inject(PickerPanImage pickerPanImage);

    void inject(PickerWebView pickerWebView);

    void inject(PickerAudioView pickerAudioView);

    void inject(PickerVideoView pickerVideoView);

    // A MagazinePage gets the ForView-scoped objects of whichever ViewComponent instance the
    // caller uses, so pages injected through one instance share them.
    void inject(MagazinePage magazinePage);
}
