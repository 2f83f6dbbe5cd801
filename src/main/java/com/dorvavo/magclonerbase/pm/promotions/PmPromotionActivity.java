package com.dorvavo.magclonerbase.pm.promotions;

import com.dorvavo.base.ui.BaseActivity;

/**
 * The page of a store promotion. Nothing opens it: the start-up promotions it would show come from
 * AppRequests.getStartupPromotions, which fetches nothing.
 */
public class PmPromotionActivity extends BaseActivity {
}
