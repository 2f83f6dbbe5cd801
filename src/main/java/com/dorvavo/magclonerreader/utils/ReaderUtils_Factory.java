/*
 * Dagger factory for ReaderUtils. Each get call builds a new instance with the empty constructor
 * and hands it to the members injector, which fills its injected fields before the instance is
 * returned.
 */
package com.dorvavo.magclonerreader.utils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReaderUtils_Factory implements Factory<ReaderUtils> {

    private final MembersInjector<ReaderUtils> readerUtilsMembersInjector;

    public ReaderUtils_Factory(MembersInjector<ReaderUtils> readerUtilsMembersInjector) {
        assert readerUtilsMembersInjector != null;
        this.readerUtilsMembersInjector = readerUtilsMembersInjector;
    }

    @Override
    public ReaderUtils get() {
        return MembersInjectors.injectMembers(readerUtilsMembersInjector, new ReaderUtils());
    }

    public static Factory<ReaderUtils> create(MembersInjector<ReaderUtils> readerUtilsMembersInjector) {
        return new ReaderUtils_Factory(readerUtilsMembersInjector);
    }
}
