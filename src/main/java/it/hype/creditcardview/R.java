package it.hype.creditcardview;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int cardBackBackground = 2130968792;
        public static final int cardName = 2130968798;
        public static final int cardNameTextColor = 2130968799;
        public static final int cardNumber = 2130968800;
        public static final int cardNumberFormat = 2130968801;
        public static final int cardNumberTextColor = 2130968802;
        public static final int cardTextColor = 2130968804;
        public static final int cvv = 2130969041;
        public static final int cvvTextColor = 2130969042;
        public static final int expiryDate = 2130969165;
        public static final int expiryDateTextColor = 2130969166;
        public static final int hintTextColor = 2130969276;
        public static final int isCardNameEditable = 2130969401;
        public static final int isCardNumberEditable = 2130969402;
        public static final int isCvvEditable = 2130969404;
        public static final int isExpired = 2130969405;
        public static final int isExpiryDateEditable = 2130969406;
        public static final int isFlippable = 2130969407;
        public static final int putCvv = 2130969889;
        public static final int putPin = 2130969890;
        public static final int putValidTill = 2130969891;
        public static final int type = 2130970303;
        public static final int validTillTextColor = 2130970322;

        private attr() {
        }
    }

    public static final class color {
        public static final int card_back_background_canvas = 2131099718;
        public static final int card_text_background = 2131099719;

        private color() {
        }
    }

    public static final class dimen {
        public static final int card_background_radius = 2131165276;
        public static final int card_common_margin = 2131165277;
        public static final int card_common_margin_left = 2131165278;
        public static final int card_name_text_size = 2131165279;
        public static final int card_name_text_size2 = 2131165280;
        public static final int card_number_text_size = 2131165281;
        public static final int cvv_text_size = 2131165303;
        public static final int dummy_view_params = 2131165402;
        public static final int elevation = 2131165403;
        public static final int expiry_date_margin_left = 2131165406;
        public static final int expiry_date_text_size = 2131165407;
        public static final int valid_till_text_size = 2131166105;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int background_flag = 2131230895;
        public static final int cardbackground_canvas = 2131230980;
        public static final int ic_allert = 2131231120;
        public static final int ic_flip = 2131231166;
        public static final int ic_mastercard = 2131231200;
        public static final int ic_visa = 2131231241;
        public static final int void_card = 2131231571;

        private drawable() {
        }
    }

    public static final class id {
        public static final int all_digits = 2131362074;
        public static final int american_express = 2131362081;
        public static final int auto = 2131362137;
        public static final int badge = 2131362162;
        public static final int business_heading = 2131362302;
        public static final int card_logo = 2131362353;
        public static final int card_name = 2131362355;
        public static final int card_number = 2131362358;
        public static final int cvv_number_back = 2131362634;
        public static final int cvv_pin_panel = 2131362635;
        public static final int cvv_title = 2131362636;
        public static final int discover = 2131362729;
        public static final int expired = 2131362862;
        public static final int expiry_date = 2131362865;
        public static final int first_four_and_last_four = 2131362907;
        public static final int masked_all = 2131363471;
        public static final int masked_all_but_last_four = 2131363472;
        public static final int mastercard = 2131363473;
        public static final int none = 2131363629;
        public static final int only_last_four = 2131363667;
        public static final int pinPanel = 2131363770;
        public static final int pin_back = 2131363771;
        public static final int pin_back_title = 2131363772;
        public static final int show_pin_button = 2131364189;
        public static final int valid_till = 2131364860;
        public static final int visa = 2131364897;

        private id() {
        }
    }

    public static final class integer {
        public static final int card_name_max_length = 2131427335;
        public static final int cvv_max_length = 2131427346;
        public static final int expiry_date_max_length = 2131427351;

        private integer() {
        }
    }

    public static final class layout {
        public static final int creditcardview = 2131558562;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017290;
        public static final int brand_logo = 2132017421;
        public static final int card_logo = 2132017465;
        public static final int card_name_hint = 2132017466;
        public static final int card_number_hint = 2132017471;
        public static final int chip_visible = 2132017555;
        public static final int cvv = 2132017818;
        public static final int cvv_key = 2132017819;
        public static final int expiry_date_hint = 2132018042;
        public static final int font_path = 2132018088;
        public static final int pan_all_masked = 2132018859;
        public static final int pan_firt_and_last_four = 2132018861;
        public static final int pan_masked_without_last_four = 2132018862;
        public static final int pin_key = 2132018915;
        public static final int pin_not_showed = 2132018916;
        public static final int valid_till = 2132019554;

        private string() {
        }
    }

    public static final class style {
        public static final int CardEditText = 2132082992;
        public static final int CardNameEditText = 2132082993;
        public static final int CardNumberEditText = 2132082994;
        public static final int CvvNumberTextView = 2132083014;
        public static final int CvvNumberTextViewBig = 2132083015;
        public static final int CvvTextView = 2132083016;
        public static final int CvvTextViewBig = 2132083017;
        public static final int PinNumberTextViewBig = 2132083089;
        public static final int WrapContent = 2132083988;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CreditCardView_cardBackBackground = 0;
        public static final int CreditCardView_cardName = 1;
        public static final int CreditCardView_cardNameTextColor = 2;
        public static final int CreditCardView_cardNumber = 3;
        public static final int CreditCardView_cardNumberFormat = 4;
        public static final int CreditCardView_cardNumberTextColor = 5;
        public static final int CreditCardView_cardTextColor = 6;
        public static final int CreditCardView_cvv = 7;
        public static final int CreditCardView_cvvTextColor = 8;
        public static final int CreditCardView_expiryDate = 9;
        public static final int CreditCardView_expiryDateTextColor = 10;
        public static final int CreditCardView_hintTextColor = 11;
        public static final int CreditCardView_isCardNameEditable = 12;
        public static final int CreditCardView_isCardNumberEditable = 13;
        public static final int CreditCardView_isCvvEditable = 14;
        public static final int CreditCardView_isExpired = 15;
        public static final int CreditCardView_isExpiryDateEditable = 16;
        public static final int CreditCardView_isFlippable = 17;
        public static final int CreditCardView_putCvv = 18;
        public static final int CreditCardView_putPin = 19;
        public static final int CreditCardView_putValidTill = 20;
        public static final int CreditCardView_type = 21;
        public static final int CreditCardView_validTillTextColor = 22;
        public static final int[] CreditCardView = {R.attr.cardBackBackground, R.attr.cardName, R.attr.cardNameTextColor, R.attr.cardNumber, R.attr.cardNumberFormat, R.attr.cardNumberTextColor, R.attr.cardTextColor, R.attr.cvv, R.attr.cvvTextColor, R.attr.expiryDate, R.attr.expiryDateTextColor, R.attr.hintTextColor, R.attr.isCardNameEditable, R.attr.isCardNumberEditable, R.attr.isCvvEditable, R.attr.isExpired, R.attr.isExpiryDateEditable, R.attr.isFlippable, R.attr.putCvv, R.attr.putPin, R.attr.putValidTill, R.attr.type, R.attr.validTillTextColor};

        private styleable() {
        }
    }
}
