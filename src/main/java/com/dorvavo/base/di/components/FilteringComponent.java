/*
 * Declares a second, smaller root graph, built by BaseApplication from four modules, that injects
 * two views. Since it is a separate component, its @Singleton objects are distinct from those of
 * AppComponent even where a module is shared.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.base.di.modules.FilteringModule;
import com.dorvavo.base.di.modules.InfoModule;
import com.dorvavo.base.di.modules.PreferenceModule;
import com.dorvavo.magclonerbase.pm.views.PMMySubscriptions;
import com.dorvavo.magclonerbase.pm.views.PmFeaturedScrollingList;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(
    modules = {
        AppModule.class,
        InfoModule.class,
        FilteringModule.class,
        PreferenceModule.class
    }
)
public interface FilteringComponent {

    void inject(PmFeaturedScrollingList pmFeaturedScrollingList);

    void inject(PMMySubscriptions PMMySubscriptions);
}
