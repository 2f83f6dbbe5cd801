package com.dorvavo.magclonerbase.pm.promotions;

/**
 * The notifier of the store's start-up promotions, provided by NotificationsModule. Nothing is
 * asked of it: AppRequests.getStartupPromotions, the promotions' only source, fetches nothing.
 */
public class PmPromotionNotifications {
}
