/*
 * Provides SearchTask instances for Dagger injection. Each get call constructs a new SearchTask
 * and runs the members injector on it, which fits the one-execution limit of an AsyncTask.
 */
package com.dorvavo.epubreader.tools;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchTask_Factory implements Factory<SearchTask> {

    private final MembersInjector<SearchTask> searchTaskMembersInjector;

    public SearchTask_Factory(MembersInjector<SearchTask> searchTaskMembersInjector){
        // The assert is only evaluated when assertions are enabled, so otherwise a null injector
        // is accepted here.
        assert searchTaskMembersInjector != null;
        this.searchTaskMembersInjector = searchTaskMembersInjector;
    }

    @Override
    public SearchTask get(){
        return MembersInjectors.injectMembers(searchTaskMembersInjector, new SearchTask());
    }

    public static Factory<SearchTask> create(MembersInjector<SearchTask> searchTaskMembersInjector){
        return new SearchTask_Factory(searchTaskMembersInjector);
    }
}
