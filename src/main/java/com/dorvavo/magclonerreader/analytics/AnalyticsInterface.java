/*
 * Declares every analytics call the app makes as one contract, so each service implementation must
 * provide all of them, even events it ignores. Calls pass the app's model objects (Issue,
 * Magazine, Picker, SubsInfoAppData) rather than ready-made fields, leaving each implementation to
 * choose what it reports.
 */
package com.dorvavo.magclonerreader.analytics;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;
import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.datamodel.v5.SubsInfoAppData;

/**
 * The analytics events the app reports. AnalyticsSuite passes each one on to every analytics
 * service.
 */
public interface AnalyticsInterface {

    void init();

    void setUserId(int userId);

    void setOptIn(boolean isOptIn);

    void viewScreen(String screenName);

    void logEvent(String eventName);

    void issueEvent(String eventName, Issue issue);

    void magazineEvent(String eventName, Magazine magazine);

    void search(String query);

    void viewTitle(Magazine magazine, String from);

    /**
     * editionType tells a PRINT, EPUB or CUSTOM opening apart, using the constants of
     * IssueEditionType.
     */
    void readPressed(Issue issue, IssueEditionType editionType);

    void issueOpened(Issue issue, IssueEditionType editionType);

    void buyIssue(Issue issue);

    void buySubscription(SubsInfoAppData subsInfoAppData);

    void logPromotionEvent(String eventName, int promotionId, Issue issue);

    void logPromotionEvent(String eventName, int promotionId, Issue issue, String origin);

    void appOpened();

    void receivedPushNotification(int pushNotificationId);

    void pressedPushNotification(int pushNotificationId);

    /**
     * isCustom marks a custom issue rather than a print one; the unit of timeOpenFor is not fixed
     * here, so callers and implementations must agree on it.
     */
    void issueReadTime(Issue issue, boolean isCustom, long timeOpenFor);

    void pageReadTime(Issue issue, boolean isCustom, int pageNumber, long timeOpenFor);

    void pickerEvent(Picker picker, Issue issue, String eventName, boolean isCustom);

    void lastReadPage(Issue issue, boolean isCustom, int pageNumber);

    void tapEpubArticle(Issue issue, int epubPage);

    void ePubArticleReadTime(Issue issue, int epubPage, long timeOpenFor, int percentageComplete);

    void welcomeTourEvent(String event, int page);

    void viewIssuePreview(Issue issue, boolean isCustom);

    void viewSubscriptions(Magazine magazine);

    void issueDownload(Issue issue, boolean isCustom);

    void ratedApp();

    void addFreeIssue(Issue issue);

    void dispatch();
}
