/*
 * Holds the app's shared strings as mutable public static fields and fills the user-facing ones
 * with English or Arabic text. initLabels reads the language code from SessionManager and
 * overwrites every label field with the text for "en" or "ar". Screens then read the fields
 * directly, so initLabels has to run before any label is shown and again after the stored language
 * changes, or the old text stays on screen. Until the first call every label is an empty string.
 * AppDirection maps a text direction to an int code and back. The few non-label fields keep their
 * initial values, since nothing here reassigns them.
 */
package com.quanenix.kkAfricanFood.utils;

import android.content.Context;

/**
 * Constant class which helps to store the data throughout the application
 */

public class Constant {

    /**
     * initLabels picks its language from SessionManager and never reads this field, so changing it
     * alone changes no label.
     */
    public static String mLanguage = "en";
    /**
     * Held as strings rather than numbers. Nothing in this class writes mDeviceType or mDeviceid,
     * so they keep these initial values unless other code assigns them; as public static fields,
     * any such write is seen by every reader in the process.
     */
    public static String mDeviceType = "1";
    public static String mDeviceid = "12";


    /**
     * initLabels never reassigns this, so both languages show the same symbol.
     */
    public static String currency_code = "£";

    /**
     * Every label below starts empty and only gets text from initLabels. Both language branches
     * must assign the same set of fields. A field set in only one branch keeps the other
     * language's text after a switch.
     */
    public static String ProfileInformation = "";
    /**
     * ChangePassword, changePassword and change_password are three separate fields with
     * near-identical names. Each is assigned on its own in both branches, so a screen shows
     * whichever one it references, and editing one wording leaves the other two unchanged.
     */
    public static String ChangePassword = "";
    public static String FirstName = "";
    /**
     * EnterName receives the same text as FirstName in both branches, so a screen using either
     * shows the same label until one branch assignment is changed.
     */
    public static String EnterName = "";
    public static String Enter_vaild_Name = "";
    public static String EnterAddress = "";
    public static String Enter_vaild_address = "";
    public static String LastName = "";
    public static String EmailAddress = "";
    public static String RegisteredMobileNumber = "";
    public static String RegisteredEmailId = "";
    public static String EditProfile = "";
    public static String UpdateProfile = "";
    public static String MobileNumber = "";
    public static String PleaseSignIn = "";
    public static String UpdateProfileDetails = "";
    public static String EmailId = "";

    /**
     * Validation messages for the profile and login forms. Only the text lives here; this class
     * checks no input, so changing a number inside a message changes nothing that is enforced.
     */
    public static String txt_entermobileno = "";
    public static String txt_enteremailid = "";
    public static String pass_Valid = "";
    public static String pass_Valid_Min = "";
    /**
     * ChkInternet and inter_net_connection get identical text in each branch but are independent
     * fields, and NoInternetConnection carries different wording. Changing the connectivity
     * message everywhere means editing all three fields in both branches.
     */
    public static String ChkInternet = "";
    public static String loading = "";

    public static String vaildEmail = "";
    public static String forgotpassword = "";
    public static String username = "";
    public static String password = "";
    public static String open = "";
    public static String closed = "";
    public static String busy = "";
    public static String choosestatus = "";
    public static String ok = "";
    public static String cancel = "";
    /**
     * Only message text is stored here; nothing in this class counts back presses.
     */
    public static String doubleback = "";
    public static String neworderlist = "";
    public static String all = "";
    public static String confirmed = "";
    public static String delivered = "";
    public static String cancelled = "";
    public static String pending = "";
    public static String fromdate = "";
    public static String todate = "";
    public static String selectdeliverystatus = "";
    public static String noordersfound = "";
    public static String profile = "";
    public static String enter_valid_email_password = "";
    public static String get_number_formate_exception = "";
    public static String inter_net_connection = "";
    public static String login = "";
    public static String submit = "";
    public static String email_id = "";
    public static String refresh_in = "";
    public static String order_id = "";
    public static String customer_name = "";
    public static String order_time = "";
    public static String payment = "";
    public static String amount = "";
    public static String status = "";
    public static String hb_vor = "";
    public static String no_punched_order_avaliable = "";
    public static String completed = "";
    public static String failure = "";
    public static String unconfirmed = "";
    public static String response_error = "";
    public static String no_new_order_available = "";
    public static String new_orders = "";
    public static String accepted_orders = "";
    public static String accept = "";
    public static String decline = "";
    public static String mobile_number = "";
    public static String paymen_type = "";
    public static String delivery_type = "";
    public static String delivery_time = "";
    public static String delivery_address = "";
    public static String item_detail = "";
    public static String total_charges = "";
    public static String item = "";
    public static String quantity = "";
    public static String unit_price = "";
    public static String subtotal = "";
    public static String txt_are_you_sure_want_to_decline = "";
    public static String reason = "";
    public static String no = "";
    public static String yes = "";
    public static String plz_fill_the_reason = "";
    public static String select_delivery_boy_to_assign_order = "";
    public static String prepare = "";
    public static String deliveryBoyAssigned = "";
    public static String assignToDriver = "";
    public static String name = "";
    public static String plz_try_again = "";
    public static String report = "";
    public static String order_total = "";
    public static String delivery_status = "";
    public static String date_and_time = "";
    /**
     * The language-chooser labels. lan_english and lan_arab receive the same text in both
     * branches, so each language name always appears in its own script whatever the current
     * language.
     */
    public static String choose_language = "";
    public static String lan_english = "";
    public static String lan_arab = "";
    public static String accepted = "";
    public static String prepared = "";
    public static String on_the_way = "";
    public static String rejected = "";
    public static String delivery_boy_assigned = "";
    /**
     * delivery_boy_accepted and delivery_boy_rejected are each assigned twice per branch, and the
     * later assignment in the notification group wins.
     */
    public static String delivery_boy_accepted = "";
    public static String delivery_boy_rejected = "";
    public static String success = "";
    public static String total = "";
    public static String pickup = "";
    public static String delivery = "";
    public static String itemName = "";
    public static String paymentTypeCOD = "";
    public static String paymentTypeOnline = "";
    public static String secret_key = "";
    public static String enter_reason = "";
    public static String enter_valid_secret_key = "";
    public static String ingredients = "";
    public static String price = "";
    public static String deliveryCharges = "";
    public static String loyalityUsed = "";
    public static String couponValue = "";
    public static String pickup_time = "";



    /**
     * Added after the main groups. Like every other label, it needs an assignment in both branches
     * of initLabels to be non-empty.
     */
    public static String NoInternetConnection = "";
    public static String changePassword = "";
    public static String enter_current_password = "";
    public static String password_length_error = "";
    public static String enter_new_password = "";
    public static String enter_confirm_password = "";
    public static String enter_new_confirm_is_same = "";
    public static String change_password = "";
    public static String current_password = "";
    public static String new_password = "";
    public static String confirmpassword = "";
    public static String save_changes = "";



    /**
     * Direction enum
     */
    public enum AppDirection {
        /**
         * Each constant's string equals its name, so toString() and name() agree and
         * valueOf(d.toString()) returns the same constant. The ints 1 and 2 must stay in step with
         * the cases in fromInteger.
         */
        LTR("LTR", 1), RTL("RTL", 2);
        private String stringValue;
        private int intValue;

        /**
         * The constructor only stores both arguments. The parameter named toString is a plain
         * string and does not call the method of that name.
         */
        AppDirection(String toString, int value) {
            stringValue = toString;
            intValue = value;
        }

        /**
         * @return direction int value
         */
        public int getValue() {
            // Returns 1 for LTR and 2 for RTL, the same codes fromInteger accepts, so
            // fromInteger(d.getValue()) returns d for each constant.
            return intValue;
        }

        /**
         * @return direction string value
         */
        @Override
        public String toString() {
            // Returns "LTR" or "RTL". Because these equal the constant names, the string form can
            // be passed to valueOf.
            return stringValue;
        }

        /**
         * Get direction from int
         *
         * @param value the application direction
         * @return application direction, or null for an unknown value
         */
        public static AppDirection fromInteger(int value) {
            // The switch has no default, so any value other than 1 or 2 drops out of it. For
            // example, fromInteger(2) returns RTL, while fromInteger(0) and fromInteger(3) reach
            // the null return below.
            switch (value) {
                case 1:
                    return LTR;
                case 2:
                    return RTL;
            }
            // A caller that stores or reads a code outside 1 and 2 gets null here and must check
            // it before calling getValue or toString on the result.
            return null;
        }
    }

    /**
     * Init constants
     *
     * @param mContext the Context
     */
    public static void initLabels(Context mContext) {
        // The language code chooses the branch. Only the exact strings "en" and "ar" match, so
        // case matters: "EN" fills nothing. Each branch assigns every label field, so a switch
        // from one language to the other replaces all the text at once.
        if (SessionManager.getInstance().getLanguageCode().equals("en")) {
            /*Order history*/
            neworderlist = "New Order list";
            // Status names for the order-history filter. These strings are only display text;
            // nothing here maps them to status codes.
            all = "All";
            confirmed = "Confirmed";
            delivered = "Delivered";
            cancelled = "Cancelled";
            pending = "Pending";
            fromdate = "From Date";
            todate = "To Date";
            selectdeliverystatus = "Select Delivery Status";
            noordersfound="No Orders Found";

            // The first English group assigns general dialog and store-status words. The two
            // branches list the groups in the same order, so a label is easy to find in both.
            doubleback = "Please click BACK again to exit";
            ok = "Ok";
            cancel = "Cancel";
            choosestatus = "Choose Status";
            open = "Open";
            closed = "Closed";
            busy = "Busy";

            /*login page*/
            password = "Password";
            username = "Username";
            forgotpassword = "Forgot Password";
            vaildEmail = "Invalid Email Id";

            /*splash screen*/
            loading = "Loading";
            ChkInternet = "Please Enable Internet Connection";


        /*-------------------------------------Profile Activity-------------------------------------------------*///
            ProfileInformation = "Profile Information";
            ChangePassword = "Change Password";
            FirstName = "First Name";
            // Assigned the same English text as FirstName on the line above.
            EnterName = "First Name";
            Enter_vaild_Name = "Enter Valid Name";
            EnterAddress = "Address";
            Enter_vaild_address = "Enter Valid Address";
            LastName = "Last Name";
            EmailAddress = "Email Address";
            RegisteredMobileNumber = "Contact Number";
            RegisteredEmailId = "Registered Email Id";
            EditProfile = "Edit Profile";
            UpdateProfile = "Update Profile";
            MobileNumber = "Mobile Number";
            PleaseSignIn = "Please SignIn";
            UpdateProfileDetails = "Update profile details";
            EmailId = "E-mail id";

            txt_entermobileno = "Enter Valid Mobile Number";
            txt_enteremailid = "Enter Valid Email id";
            pass_Valid = "Password cannot be blank";
            // The range written in this message differs from the wording of password_length_error
            // further down. Both are only display text, so whichever a screen picks is shown
            // unchanged.
            pass_Valid_Min = "Password minimum 6 to 15 characters";
            profile = "Profile";

            /*login page*/
            enter_valid_email_password = "Please Enter Vaild Email & Password";
            get_number_formate_exception = "get number formet exeception : ";
            inter_net_connection = "Please Enable Internet Connection";
            login = "Login";


        /*-------------------------------------Home page-------------------------------------------------*///
            submit = "Submit";
            email_id = "Email ID";
            // The text ends with a colon and, like get_number_formate_exception, reads as a prefix
            // for a value a screen appends.
            refresh_in = "Refresh In :";
            order_id = "Order ID";
            customer_name = "Customer Name";
            order_time = "Order Time";
            payment = "Payment";
            amount = "Amount";
            status = "Order Status";
            hb_vor = "Hungry Bunny VOR";
            no_punched_order_avaliable = "No Punched Order Available !";
            completed = "Completed";
            failure = "Failure";

            unconfirmed = "Unconfirmed";

       /*---------------------order detials------------------------------------------------------------*/
            response_error = "Response Error";
            no_new_order_available = "No New Order Available!";
            new_orders = "New Orders";
            accepted_orders = "Accepted Orders";
            accept = "Accept";
            decline = "Decline";
            mobile_number = "Mobile Number";
            paymen_type = "Payment Type";
            delivery_type = "Delivery Type";
            delivery_time = "Delivery Time";
            delivery_address = "Delivery Address";
            item_detail = "Item Details";
            total_charges = "Total Charges";
            item = "Item";
            quantity = "Quantity";
            unit_price = "Unit Price";
            subtotal = "SubTotal";


        /*------------------------decline------------------------------------*/
            txt_are_you_sure_want_to_decline = "Are you sure want to Decline";
            reason = "Reason";
            no = "No";
            yes = "Yes";
            plz_fill_the_reason = "Please Fill The Reason";

        /*-----------------assign to delivery boy dialog----------------------------*/
            select_delivery_boy_to_assign_order = "Select Delivery boy to assign order";
            prepare = "Prepare";
            deliveryBoyAssigned = "Delivery Boy Assigned";
            assignToDriver = "Assign To Driver";
            // These two are assigned again with the same text in the notification group below.
            // That later assignment runs last, so changing only these lines has no lasting effect.
            delivery_boy_rejected = "Delivery Boy Rejected";
            delivery_boy_accepted = "Delivery Boy Accepted";
            name = "Name";

        /*---------------------report history------------------------------------*/
            plz_try_again = "Please try again";
            report = "Report";
            order_total = "Order Total";
            delivery_status = "Delivery Status";
            date_and_time = "Date and Time";


        /*................................................change languages.....................................................*/
            choose_language = "Choose Language";
            // Kept identical in the Arabic branch, so the chooser shows both names the same way in
            // either language.
            lan_english = "English";
            lan_arab = "عربى";


            /*................................................Notification.....................................................*/


            accepted = "Accepted";
            // The notification group holds order and delivery status words. accepted and
            // accepted_orders are separate fields, so changing one leaves the other as it was.
            prepared = "Prepared";
            on_the_way = "On the way";
            rejected = "Rejected";
            delivery_boy_assigned = "Delivery Boy Assigned";
            // These repeat the assignments from the delivery dialog group. Being later, they set
            // the final value in the English branch.
            delivery_boy_accepted = "Delivery Boy Accepted";
            delivery_boy_rejected = "Delivery Boy Rejected";
            success="Success";
            total="Total";
            pickup="Pickup";
            delivery="Delivery";
            itemName="Item Name";
            // Display text for the two payment types. Comparing this field with data from
            // elsewhere would break after a language switch, because its value changes with the
            // language.
            paymentTypeCOD="COD";
            paymentTypeOnline = "Online";
            secret_key = "Secret key";
            enter_reason = "Enter Reason";
            enter_valid_secret_key = "Enter valid Secret key";
            ingredients = "Ingredients";
            price = "Price";
            deliveryCharges = "Delivery Charges";
            loyalityUsed = "Loyalty Value";
            couponValue = "Coupon Value";
            pickup_time = "Pickup Time";

            // Separate from ChkInternet and inter_net_connection even though all three describe
            // connectivity.
            NoInternetConnection="No Internet Connection";

            // changePassword and change_password both read "Change Password" in English but are
            // assigned separately. In the Arabic branch they get different text, so a screen's
            // label depends on which field it uses.
            changePassword="Change Password";
            enter_current_password="Enter current password";
            // Display text only. The length rule it describes is not checked in this class.
            password_length_error="Password length should be greater than 6";
            enter_new_password="Enter new password";
            enter_confirm_password="Enter confirm password";
            enter_new_confirm_is_same="Confirm password should be same as new password";


            change_password="Change Password";
            current_password="Current Password";
            new_password="New Password";
            confirmpassword="Confirm Password";

            // Last English assignment. Any label field added to the list above needs a line here
            // and a matching line in the Arabic branch, or it stays empty in one language or keeps
            // the previous language's text after a switch.
            save_changes="Save Changes";



        } else if (SessionManager.getInstance().getLanguageCode().equals("ar")) {
            // The Arabic branch follows the English branch group by group and assigns the same set
            // of fields. Keeping the order aligned makes it easier to confirm that no field is
            // missing.
            neworderlist = "قائمة الطلبات الجديدة";
            all = "الكل";
            confirmed = "تم تأكيد";
            delivered = "تم التوصيل";
            cancelled = "تم الالغاء";
            pending = "قيد الانتظار";
            fromdate = "من التاريخ";
            todate = "ان يذهب في موعد";
            selectdeliverystatus = "حدد حالة التسليم";
            noordersfound="لم يتم العثور على أية طلبات";

            doubleback = "الرجاء النقر مرة أخرى مرة أخرى للخروج";
            ok = "حسنا";
            cancel = "إلغاء";
            choosestatus = "اختر الحالة";
            open = "فتح";
            closed = "مغلق";
            busy = "مشغول";

            /*login page*/

            password = "كلمه السر";
            username = "اسم المستخدم";
            forgotpassword = "هل نسيت كلمة المرور";
            vaildEmail = "معرف البريد الإلكتروني غير صالح";

            /*splash screen*/

            loading = "جار التحميل";
            ChkInternet = "الرجاء تمكين اتصال إنترنت";


        /*-------------------------------------Profile Activity-------------------------------------------------*///
            ProfileInformation = "معلومات الملف الشخصي";
            ChangePassword = "تغيير كلمة السر";
            FirstName = "الاسم الاول";
            // Set to the same text as FirstName, matching the English branch.
            EnterName = "الاسم الاول";
            Enter_vaild_Name = "أدخل الاسم الصحيح";
            EnterAddress = "عنوان";
            Enter_vaild_address = "أدخل عنوان صالح";
            LastName = "الكنية";
            EmailAddress = "عنوان البريد الإلكتروني";
            RegisteredMobileNumber = "رقم الاتصال";
            RegisteredEmailId = "معرف البريد الإلكتروني المسجل";
            EditProfile = "تعديل الملف الشخصي";
            UpdateProfile = "تحديث الملف";
            MobileNumber = "رقم الهاتف المحمول";
            PleaseSignIn = "الرجاء تسجيل الدخول";
            UpdateProfileDetails = "تحديث تفاصيل الملف الشخصي";
            EmailId = "عنوان الايميل";

            txt_entermobileno = "ادخل رقم هاتف خلوي ساري المفعول";
            txt_enteremailid = "أدخل معرف البريد الإلكتروني صالح";
            pass_Valid = "لا يمكن ترك كلمة المرور فارغة";
            pass_Valid_Min = "كلمة المرور الحد الأدنى 6 إلى 15 حرفا";
            profile = "الملف الشخصي";

            /*login page*/
            enter_valid_email_password = "الرجاء إدخال البريد الإلكتروني وكلمة المرور";
            get_number_formate_exception = "الحصول على استثناء تنسيق الأرقام:";
            inter_net_connection = "الرجاء تمكين اتصال إنترنت";
            login = "تسجيل الدخول";


        /*-------------------------------------Home page-------------------------------------------------*///
            submit = "عرض";
            email_id = "عنوان الايميل";
            refresh_in = "تحديث في:";
            order_id = "رقم التعريف الخاص بالطلب";
            customer_name = "اسم الزبون";
            order_time = "وقت الطلب";
            payment = "دفع";
            amount = "كمية";
            status = "الحالة";
            hb_vor = "الأرنب الجائع فور";
            no_punched_order_avaliable = "لا لكمات النظام متاح!";
            completed = "منجز";
            failure = "بالفشل";

            unconfirmed = "غير مؤكد";

       /*---------------------order detials------------------------------------------------------------*/
            response_error = "خطأ في الاستجابة";
            no_new_order_available = "لا يوجد طلب جديد متاح!";
            new_orders = "طلبات جديدة";
            accepted_orders = "الطلبات المقبولة";
            accept = "قبول";
            decline = "انخفاض";
            mobile_number = "رقم الهاتف المحمول";
            paymen_type = "نوع الدفع";
            delivery_type = "نوع التوصيل";
            delivery_time = "موعد التسليم";
            delivery_address = "عنوان التسليم";
            item_detail = "تفاصيل العنصر";
            total_charges = "الكلفة الاجماليه";
            item = "بند";
            quantity = "كمية";
            unit_price = "سعر الوحدة";
            subtotal = "حاصل الجمع";


            /*------------------------decline------------------------------------*/
            txt_are_you_sure_want_to_decline = "هل تريد بالتأكيد رفض";
            reason = "السبب";
            no = "لا";
            yes = "نعم فعلا";
            plz_fill_the_reason = "يرجى ملء السبب";

        /*-----------------assign to delivery boy dialog----------------------------*/
            select_delivery_boy_to_assign_order = "حدد تسليم صبي لتعيين النظام";
            prepare = "إعداد";
            deliveryBoyAssigned = "تسليم بوي تعيين";
            assignToDriver = "تعيين للسائق";
            // As in the English branch, these are assigned again in the notification group, and
            // that later assignment is the one that stays.
            delivery_boy_rejected = "رفض صبي التسليم";
            delivery_boy_accepted = "تسليم بوي المقبولة";
            name = "اسم";

        /*---------------------report history------------------------------------*/
            plz_try_again = "حاول مرة اخرى";
            report = "أبلغ عن";
            order_total = "الطلب الكلي";
            delivery_status = "حالة التسليم";
            date_and_time = "التاريخ و الوقت";


        /*................................................change languages.....................................................*/
            choose_language = "اختر اللغة";
            // Same value as in the English branch, so the language chooser looks the same in both
            // languages.
            lan_english = "English";
            lan_arab = "عربى";




            /*................................................Notification.....................................................*/

            accepted = "قبلت";
            prepared = "أعدت";
            on_the_way = "علي الطريق";
            rejected = "مرفوض";
            delivery_boy_assigned = "تسليم بوي تعيين";
            // Repeats the earlier delivery-dialog assignments, and these later lines set the final
            // Arabic value.
            delivery_boy_accepted = "تسليم بوي المقبولة";
            delivery_boy_rejected = "رفض صبي التسليم";
            success = "نجاح";
            total = "مجموع";
            pickup = "شاحنة صغيرة";
            delivery = "تسليم";
            itemName = "هذا هو الشيء نفسه";
            paymentTypeCOD = "سمك القد";
            paymentTypeOnline = "عبر الانترنت";
            secret_key = "مفتاح سري";
            enter_reason = "أدخل السبب";
            enter_valid_secret_key = "أدخل مفتاح سر صحيح";
            ingredients = "مكونات";
            price = "السعر";
            deliveryCharges = "رسوم التوصيل";
            loyalityUsed = "قيمة الولاء";
            couponValue = "قيمة القسيمة";
            pickup_time = "اختار المعاد";


            // Connectivity message assigned on its own, separate from ChkInternet and
            // inter_net_connection.
            NoInternetConnection="لا يوجد اتصال إنترنت";

            // changePassword gets the same text as ChangePassword, while change_password below
            // gets different text, unlike the English branch where all three match.
            changePassword="تغيير كلمة السر";
            enter_current_password="أدخل كلمة المرور الحالية";
            password_length_error="يجب أن يكون طول كلمة المرور أكبر من 6";
            enter_new_password="أدخل كلمة مرور جديدة";
            enter_confirm_password="أدخل تأكيد كلمة المرور";
            enter_new_confirm_is_same="يجب أن يكون تأكيد كلمة المرور هو نفس كلمة المرور الجديدة";


            // Assigned separately from changePassword above. In Arabic the two differ, so the
            // field a screen references decides the label shown.
            change_password="تغيير كلمة المرور";
            current_password="كلمة المرور الحالية";
            new_password="كلمة المرور الجديدة";
            confirmpassword="تأكيد كلمة المرور";

            // Last Arabic assignment. Nothing follows the two branches, so an unmatched language
            // code leaves every label as it was.
            save_changes="حفظ التغييرات";


        }
    }


}
