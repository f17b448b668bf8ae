/*
 * Names the remote-config entries the app reads, each paired with a string id. The ids are not
 * uniform: some are lower case, some upper case, and some differ from the constant's name. Four
 * card constants form dashboard slots; cardPosition and cardFromPosition convert between those
 * slots and positions 0 to 3. The companion lists group the benefit and card constants.
 */
package it.hype.app.mvp.model.remoteconfig

enum class RemoteConfigPage(val id: String) {
    TYP_P2P("typ_p2p"),
    CARD("card"),
    TYP_TOPUP_WITH_CARD("typ_topup_with_card"),
    TYP_BONIFICO("typ_bonifico"),
    BILLS_HELP("bills_help"),
    DASHBOARD("dashboard"),
    TRANSFER_HELP("transfer_help"),
    MENU("menu"),
    CASHBACK_DI_STATO_HOME("cashback_di_stato_home"),
    TYP_PIS_RECHARGE("typ_pis_recharge"),
    /**
     * The id here differs from the constant name: CARD1 carries "DASHBOARD_CARD_1".
     */
    CARD1("DASHBOARD_CARD_1"),
    CARD2("DASHBOARD_CARD_2"),
    CARD3("DASHBOARD_CARD_3"),
    CARD4("DASHBOARD_CARD_4"),
    REGISTER_URL("register_url"),
    HELP_SECTION("help_section"),
    INSURANCE_UPGRADE("insurance_upgrade"),
    INSURANCE_RECAP_UPGRADE("insurance_recap_upgrade"),
    MENU_UPGRADE("menu_upgrade"),
    HELP_QUESTIONS("help_questions"),
    SWITCH_INVESTIMENTI("switch_investimenti"),
    SWITCH_DEVICE_ASSOCIATION_EMAIL_SWITCH("switch_device_association_email"),
    SENTRY_SAMPLE_RATE("sentry_sample_rate"),
    CERTIFICATE_SHA("CERTIFICATE_SHA"),
    EXPIRATION_DATE_CERT("EXPIRATION_DATE_CERT"),
    CERTIFICATE_SHA_HUAWEI_STG("CERTIFICATE_SHA_HUAWEI_STG"),
    EXPIRATION_DATE_CERT_HUAWEI_STG("EXPIRATION_DATE_CERT_HUAWEI_STG"),
    JAILBROKEN_BLOCK("jailbroken_block"),
    HYPER_BENEFIT_1("vantaggi_1"),
    HYPER_BENEFIT_2("vantaggi_2"),
    HYPER_BENEFIT_3("vantaggi_3"),
    HYPER_BENEFIT_4("vantaggi_4"),
    ADVANTAGES("hype_advantages_screen"),
    ADVANTAGES_UPGRADE("hype_card_advantages_screen"),
    ADVANTAGES_LOUNGEKEY("advantages_lounge_key_screen_html"),
    SHOULD_SHOW_RATING("should_show_app_store_rating_process"),
    SHOW_WEBVIEW_LOG("show_webview_log"),
    DASHBOARD_FUTURE_MOVEMENTS("disable_UI_see_future_movements"),
    SHOW_NEW_HELP("show_new_help"),
    SHOW_PRESTITI("show_prestiti"),
    API_KEY_CMS("cms_api_key"),
    API_KEY_CMS_STG("cms_api_key_stg"),
    SHOW_F24("show_f24"),
    SWITCH_RADAR_TIPS("switch_radar_tips"),
    FLAG_BLOCCO_HYPE("flag_blocco_hype"),
    SHOW_CREDITBOOST("show_creditboost"),
    SHOW_SPC_PP("show_spc_pp"),
    SHOW_YOUNITED_PP("show_younited_pp"),
    SHOW_FULL_FLOW_SPC_PP("show_full_flow_spc_pp"),
    SHOW_PRIVACY_CONSENTS("show_new_privacy_consents"),
    SHOW_NOTIFICATION_CENTER("show_notification_center"),
    SHOW_RECURRENT_RECHARGE("show_recurrent_recharge"),
    INSURANCE_SUPPORT_URL("insurance_support_url"),
    SHOW_AI_BETA("show_ai_beta"),
    ;

    /**
     * Only the four card constants get a real slot; every other page reports 4, e.g.
     * MENU.cardPosition is 4.
     */
    val cardPosition
        get() = when(this) {
            CARD1 -> 0
            CARD2 -> 1
            CARD3 -> 2
            CARD4 -> 3
            else -> 4
        }

    companion object {
        /**
         * This inverts cardPosition only for 0 to 3; any other value, such as 4 or -1, yields
         * CARD1, so cardFromPosition(MENU.cardPosition) is CARD1.
         */
        fun cardFromPosition(position: Int) =
            when(position) {
                0 -> CARD1
                1 -> CARD2
                2 -> CARD3
                3 -> CARD4
                else -> CARD1
            }
        /**
         * Being a getter, each read builds a new list, ordered 1 to 4.
         */
        val hyperBenefits
            get() = listOf(HYPER_BENEFIT_1, HYPER_BENEFIT_2, HYPER_BENEFIT_3, HYPER_BENEFIT_4)
        /**
         * Ordered so that remoteCards[i].cardPosition equals i for i from 0 to 3.
         */
        val remoteCards
            get() = listOf(CARD1, CARD2, CARD3, CARD4)
    }
}
