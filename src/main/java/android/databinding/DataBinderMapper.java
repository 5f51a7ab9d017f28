/*
 * Maps layout resource ids to data-binding objects, and maps strings back to ids. getDataBinder
 * takes an R.layout id and uses a switch to pick that layout's binding class. It returns what the
 * class's static bind gives for the view, or null for an id it does not list. getLayoutId turns a
 * tag such as "layout/activity_about_0" into the same kind of R.layout id, or 0.
 * convertBrIdToString turns a numeric property id into its name by its position in a fixed string
 * table. No method keeps state between calls, so they work in any order, and the only shared data
 * is the static table in InnerBrLookup.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can name this class. It declares no
 * instance fields, so the chosen class, the returned id and the returned name depend on the
 * arguments alone. They never depend on earlier calls or on which instance runs the method.
 */
class DataBinderMapper  {
    /**
     * A static final int set from a literal is a compile-time constant. Any class that reads
     * TARGET_MIN_SDK has 17 copied into its own code when that class is compiled. A change to this
     * value therefore reaches such readers only after they are rebuilt too.
     */
    final static int TARGET_MIN_SDK = 17;
    /**
     * Takes nothing and does nothing, because there is no instance state to set up. Being public
     * does not widen access beyond the package: the class itself is package-private, so code
     * elsewhere cannot name it to call this constructor.
     */
    public DataBinderMapper() {
    }
    /**
     * Creates the binding object for a view inflated from layout layoutId. Only the id picks the
     * class; view and bindingComponent go unchanged to that class's static bind. Nothing here
     * checks that the view really came from layoutId, so a wrong id hands the view to a class
     * built for another layout. The class for a layout cannot be derived from its name:
     * activity_capture_qrcode_ean uses ActivityQrcodeBinding and adapter_appointment_list uses
     * BloodPointListItemBinding. Classes also live in two packages, cn.fenrivo.blood and
     * cn.fenrivo.blood.databinding. So every new layout needs its own explicit case.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be compile-time int constants, so each R.layout field named below has
        // to be a static final int with a constant value. Two labels with the same value are a
        // compile error, so one layout can never map to two classes here. Every case ends in
        // return, so control never falls from one case into the next. A case left without its
        // return would run the following case's bind and hand back the wrong class.
        switch(layoutId) {
                // Cases are sorted by layout name, but the switch picks the branch by value, so
                // this order changes nothing at run time. The sorting makes the spot for a new
                // layout easy to find. It also puts near-identical names side by side, such as
                // activity_note_main and activity_notes_main further down, where a slip is easiest
                // to see.
                case cn.fenrivo.blood.R.layout.activity_about:
                    return cn.fenrivo.blood.ActivityAboutBinding.bind(view, bindingComponent);
                // The declared return type is ViewDataBinding, so the bind of any binding class
                // compiles inside any case. A line that pairs a layout with the wrong class
                // therefore builds without complaint. Neither this method nor the compiler catches
                // such a pairing, so each new or edited case has to be checked by hand against its
                // layout name.
                case cn.fenrivo.blood.R.layout.activity_account_settings:
                    return cn.fenrivo.blood.AccountSettingsBinding.bind(view, bindingComponent);
                // Class names must match character for character, including forms such as
                // Activitys here and in ActivitysDescriptionBinding on the next case. Renaming
                // either class without changing its line here stops this method from compiling.
                case cn.fenrivo.blood.R.layout.activity_activitys_square_main:
                    return cn.fenrivo.blood.ActivitysSquareMainBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_address:
                    // This is the first class taken from cn.fenrivo.blood.databinding. Names are
                    // written out in full because classes from both packages appear side by side
                    // with no import for either, and a class in the wrong package would not
                    // resolve.
                    return cn.fenrivo.blood.databinding.ActivityAddressBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_app_description:
                    return cn.fenrivo.blood.ActivitysDescriptionBinding.bind(view, bindingComponent);
                // The activity_appointment layouts are bound from both packages. This one plus
                // detail, detail_form, form, main, my_detail, readme, select_date, select_time and
                // station_list bind outer-package classes. identity_info_edit, info_edit, receipt,
                // receipt_detail and success bind classes from the databinding subpackage. A
                // shared name prefix says nothing about which package a layout's class lives in.
                case cn.fenrivo.blood.R.layout.activity_appointment:
                    return cn.fenrivo.blood.ActivityAppointmentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_detail:
                    return cn.fenrivo.blood.ActivityAppointmentDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_detail_form:
                    return cn.fenrivo.blood.ActivityAppointmentDetailFormBinding.bind(view, bindingComponent);
                // activity_appointment_form binds AppointmentFormBinding with no Activity prefix.
                // activity_appointment_detail_form, one case earlier, keeps the prefix as
                // ActivityAppointmentDetailFormBinding. Two form layouts of the same family
                // therefore follow different class-name shapes, and both spellings have to be
                // tried when searching for a form's class.
                case cn.fenrivo.blood.R.layout.activity_appointment_form:
                    return cn.fenrivo.blood.AppointmentFormBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_identity_info_edit:
                    return cn.fenrivo.blood.databinding.ActivityAppointmentIdentityInfoEditBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_info_edit:
                    return cn.fenrivo.blood.databinding.ActivityAppointmentInfoEditBinding.bind(view, bindingComponent);
                // activity_appointment_main pairs with AppointmentMainBinding. Its tips header,
                // header_appointment_main_donationtype_tips further down, pairs with
                // AppointmentMainTipsHeaderBinding. These are two separate classes for two
                // separate layouts, and each must stay with its own layout even though the names
                // share most of their words.
                case cn.fenrivo.blood.R.layout.activity_appointment_main:
                    return cn.fenrivo.blood.AppointmentMainBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_my_detail:
                    return cn.fenrivo.blood.AppointmentMyDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_readme:
                    return cn.fenrivo.blood.AppointmentReadmeBinding.bind(view, bindingComponent);
                // activity_appointment_receipt, adapter_appointment_receipt and
                // viewpager_appointment_receipt are three separate layouts. The first two bind
                // classes from the databinding subpackage, while the third binds the outer-package
                // ViewpagerAppointmentReceiptBinding. The receipt pieces therefore do not share a
                // package either.
                case cn.fenrivo.blood.R.layout.activity_appointment_receipt:
                    return cn.fenrivo.blood.databinding.ActivityAppointmentReceiptBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_receipt_detail:
                    return cn.fenrivo.blood.databinding.ActivityAppointmentReceiptDetailBinding.bind(view, bindingComponent);
                // The class is AppointmentSelectDataBinding, spelled with Data, for a layout that
                // ends in select_date. A search for a class containing SelectDate will not find
                // it. The next case, select_time, keeps the plain AppointmentSelectTimeBinding
                // form.
                case cn.fenrivo.blood.R.layout.activity_appointment_select_date:
                    return cn.fenrivo.blood.AppointmentSelectDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_select_time:
                    return cn.fenrivo.blood.AppointmentSelectTimeBinding.bind(view, bindingComponent);
                // activity_appointment_station_list binds AppointmentDetailBinding. That class
                // differs from ActivityAppointmentDetailBinding, used for
                // activity_appointment_detail, and from AppointmentMyDetailBinding, used for
                // activity_appointment_my_detail. With three DetailBinding classes in one family,
                // swapping any two still compiles, so check each one against its layout when
                // editing.
                case cn.fenrivo.blood.R.layout.activity_appointment_station_list:
                    return cn.fenrivo.blood.AppointmentDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_appointment_success:
                    return cn.fenrivo.blood.databinding.ActivityAppointmentSuccessBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_article_list_more:
                    return cn.fenrivo.blood.ActivityArticleListMoreBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_baidumap_search:
                    return cn.fenrivo.blood.ActivityBaiduMapSearchBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_binding_cellphone:
                    return cn.fenrivo.blood.databinding.ActivityBindingCellphoneBinding.bind(view, bindingComponent);
                // activity_blood_approve_form binds ActivityBloodApproveBinding and
                // activity_blood_check_result_query binds ActivityBloodCheckBinding, so the
                // trailing layout words do not appear in either class name. To find the class
                // behind one of these screens, search for the class name written on its line, not
                // for words taken from the layout.
                case cn.fenrivo.blood.R.layout.activity_blood_approve_form:
                    return cn.fenrivo.blood.ActivityBloodApproveBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_check_result_query:
                    return cn.fenrivo.blood.ActivityBloodCheckBinding.bind(view, bindingComponent);
                // Three reminder layouts bind three outer-package classes of different shapes.
                // activity_blood_donation_reminder_layout uses
                // ActivityBloodDonationReminderBinding, confirm_reminder_activity_layout uses
                // ConfirmReminderBinding and postpone_reminder_activity_layout uses
                // PostponeReminderBinding. Neither the _layout nor the _activity_layout ending
                // carries over into these class names.
                case cn.fenrivo.blood.R.layout.activity_blood_donation_reminder_layout:
                    return cn.fenrivo.blood.ActivityBloodDonationReminderBinding.bind(view, bindingComponent);
                // This class spells FootMark with a capital M, while the next two use Footmark.
                // The footmark layouts also span both packages. This case and the next two bind
                // outer-package classes, as does control_blood_footmark with FootmarkHeadBinding.
                // activity_donation_footmark, activity_footmark_cover, adapter_blood_footmark,
                // adapter_blood_footmark_supporter, adapter_donation_footmark and
                // header_donation_footmark bind classes from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.activity_blood_foot_info:
                    return cn.fenrivo.blood.ActivityBloodFootMarkInfoBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_footmark:
                    return cn.fenrivo.blood.ActivityBloodFootmarkBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_footmark_supporter:
                    return cn.fenrivo.blood.ActivityBloodFootmarkSupporterBinding.bind(view, bindingComponent);
                // Among the activity_blood_query layouts, detail, entrance and servicescore bind
                // classes from the databinding subpackage. list binds ActivityBloodQueryBinding
                // and list_header binds HeaderBloodQueryBinding, both from the outer package. The
                // list and its header are separate layouts with separate classes, and each needs
                // its own case.
                case cn.fenrivo.blood.R.layout.activity_blood_query_detail:
                    return cn.fenrivo.blood.databinding.ActivityBloodQueryDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_query_entrance:
                    return cn.fenrivo.blood.databinding.ActivityBloodQueryEntranceBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_query_list:
                    return cn.fenrivo.blood.ActivityBloodQueryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_query_list_header:
                    return cn.fenrivo.blood.HeaderBloodQueryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_query_servicescore:
                    return cn.fenrivo.blood.databinding.ActivityBloodQueryServicescoreBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_square:
                    return cn.fenrivo.blood.ActivityBloodSquareBinding.bind(view, bindingComponent);
                // activity_blood_square_detail binds ActivityDetailBinding, a class whose name has
                // neither Blood nor Square in it. It is not the class for activity_detail_header,
                // which binds ActivityDetailHeaderBinding from the databinding subpackage further
                // down. The two classes share only a prefix.
                case cn.fenrivo.blood.R.layout.activity_blood_square_detail:
                    return cn.fenrivo.blood.ActivityDetailBinding.bind(view, bindingComponent);
                // The square screens put Activity in different places. activity_blood_square binds
                // ActivityBloodSquareBinding, but activity_blood_square_my and
                // activity_bloodsquare_new bind BloodSquareMyActivityBinding and
                // BloodSquareNewActivityBinding, with Activity at the end. bloodsquare_new also
                // has no underscore inside, and its R.layout constant must be spelled exactly as
                // the layout file is named.
                case cn.fenrivo.blood.R.layout.activity_blood_square_my:
                    return cn.fenrivo.blood.BloodSquareMyActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_blood_station_detail:
                    return cn.fenrivo.blood.databinding.ActivityBloodStationDetailBinding.bind(view, bindingComponent);
                // activity_bloodhistory and activity_bloodhistory_detail bind
                // ActivityBloodRecordBinding and ActivityBloodRecordItemBinding, so history
                // becomes Record and detail becomes Item. activity_donation_history, further down,
                // is a separate layout bound by ActivityDonationHistoryBinding from the
                // databinding subpackage. The two history layouts therefore map to classes in
                // different packages.
                case cn.fenrivo.blood.R.layout.activity_bloodhistory:
                    return cn.fenrivo.blood.ActivityBloodRecordBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_bloodhistory_detail:
                    return cn.fenrivo.blood.ActivityBloodRecordItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_bloodsquare_new:
                    return cn.fenrivo.blood.BloodSquareNewActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_camera:
                    return cn.fenrivo.blood.ActivityCameraBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_capture_qrcode_ean:
                    return cn.fenrivo.blood.ActivityQrcodeBinding.bind(view, bindingComponent);
                // Both city pickers here use the databinding subpackage, and so does
                // control_choose_city. photo_wall_select_city binds SelectCityBinding from the
                // outer package, and adapter_city_letter binds ChooseItemAdapterBinding.
                // City-choosing layouts thus map to both packages, and the class named SelectCity
                // belongs to the photo wall layout, not to these two.
                case cn.fenrivo.blood.R.layout.activity_choose_certification_city:
                    return cn.fenrivo.blood.databinding.ActivityChooseCertificationCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_choose_city:
                    return cn.fenrivo.blood.databinding.ActivityChooseCityBinding.bind(view, bindingComponent);
                // activity_circle_liked_user_list binds CircleLikedUserListBinding and
                // activity_circle_message_list binds CircleMessageBinding, both without the
                // Activity prefix. activity_circle_post and activity_circle_topic_more keep the
                // prefix. The liked-user row, adapter_circle_liked_user, is bound from the
                // databinding subpackage, so a list screen and its row can sit in different
                // packages.
                case cn.fenrivo.blood.R.layout.activity_circle_liked_user_list:
                    return cn.fenrivo.blood.CircleLikedUserListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_circle_message_list:
                    return cn.fenrivo.blood.CircleMessageBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_circle_post:
                    return cn.fenrivo.blood.ActivityCirclePostBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_circle_topic_more:
                    return cn.fenrivo.blood.ActivityCircleTopicMoreBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_comment:
                    return cn.fenrivo.blood.ActivityCommentBinding.bind(view, bindingComponent);
                // The six communication_circle layouts end their class names in two ways. The
                // detail header, detail and topic layouts end in ActivityBinding. The list header,
                // list and user header layouts end in Databinding with a lower-case b. A search
                // for CommunicationCircleListBinding therefore finds nothing, because the class is
                // CommunicationCircleListDatabinding.
                case cn.fenrivo.blood.R.layout.activity_communication_circle_detail_header_layout:
                    return cn.fenrivo.blood.CommunicationCircleDetailHeaderActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_communication_circle_detail_layout:
                    return cn.fenrivo.blood.CommunicationCircleDetailActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_communication_circle_list_header_layout:
                    return cn.fenrivo.blood.CommunicationCircleListHeaderDatabinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_communication_circle_list_layout:
                    return cn.fenrivo.blood.CommunicationCircleListDatabinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_communication_circle_topic_layout:
                    return cn.fenrivo.blood.CommunicationCircleTopicActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_communication_circle_user_header_layout:
                    return cn.fenrivo.blood.CommunicationCircleUserHeaderDatabinding.bind(view, bindingComponent);
                // activity_contact binds ActivityContactsBinding, plural where the layout name is
                // singular. Turning the layout name into CamelCase gives ActivityContactBinding, a
                // name that appears nowhere in this method.
                case cn.fenrivo.blood.R.layout.activity_contact:
                    return cn.fenrivo.blood.ActivityContactsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_detail_header:
                    return cn.fenrivo.blood.databinding.ActivityDetailHeaderBinding.bind(view, bindingComponent);
                // Four image-viewing layouts bind four different outer-package classes.
                // activity_detail_imageshow uses ActivityDetailImageShowBinding,
                // activity_image_show_super uses ActivityImageShowSuperBinding, activity_imageshow
                // uses ActivityImageShowBinding and image_show_for_viewpager uses
                // ImageShowAdapterBinding. The layouts differ in underscores (imageshow versus
                // image_show) while every class writes ImageShow, so the difference can only be
                // read from the R.layout constant.
                case cn.fenrivo.blood.R.layout.activity_detail_imageshow:
                    return cn.fenrivo.blood.ActivityDetailImageShowBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_donation_footmark:
                    return cn.fenrivo.blood.databinding.ActivityDonationFootmarkBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_donation_history:
                    return cn.fenrivo.blood.databinding.ActivityDonationHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_donation_nearby_search:
                    return cn.fenrivo.blood.databinding.ActivityDonationNearbySearchBinding.bind(view, bindingComponent);
                // From activity_donation_footmark through activity_donor_certification, every case
                // binds a class from the databinding subpackage. activity_my_certification_info,
                // activity_my_certifications and activity_phone_certification further down do the
                // same. The very next case, activity_dynamic_list, goes back to the outer package,
                // so alphabetical neighbours here do not share a package.
                case cn.fenrivo.blood.R.layout.activity_donation_serial_certification:
                    return cn.fenrivo.blood.databinding.ActivityDonationSerialCertificationBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_donor_certification:
                    return cn.fenrivo.blood.databinding.ActivityDonorCertificationBinding.bind(view, bindingComponent);
                // activity_dynamic_list binds the outer-package ActivityDynamicListBinding.
                // adapter_dynamic and adapter_dynamic_item, further down, bind classes from the
                // databinding subpackage. A list screen and the row layouts named after it can
                // therefore live in different packages.
                case cn.fenrivo.blood.R.layout.activity_dynamic_list:
                    return cn.fenrivo.blood.ActivityDynamicListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_footmark_cover:
                    return cn.fenrivo.blood.databinding.ActivityFootmarkCoverBinding.bind(view, bindingComponent);
                // activity_forget_password binds a class from the databinding subpackage, and so
                // does activity_set_password below. activity_reset_password binds the
                // outer-package ActivityResetPasswordBinding. Each of the three password layouts
                // must keep the package written on its own line.
                case cn.fenrivo.blood.R.layout.activity_forget_password:
                    return cn.fenrivo.blood.databinding.ActivityForgetPasswordBinding.bind(view, bindingComponent);
                // Three home layouts bind three distinct classes. activity_home_layout uses
                // HomeActivityDataBinding, fragment_home uses FragmentHomeBinding and
                // fragment_today_home_layout uses HomeFragmentDataBinding. HomeActivityDataBinding
                // and HomeFragmentDataBinding differ by one word, and fragment_home is not the
                // layout behind HomeFragmentDataBinding.
                case cn.fenrivo.blood.R.layout.activity_home_layout:
                    return cn.fenrivo.blood.HomeActivityDataBinding.bind(view, bindingComponent);
                // activity_hot_topic binds the outer-package ActivityHotTopicBinding. item_hot_top
                // binds ItemHotTopBinding from the databinding subpackage, while
                // adapter_home_hot_aly_image and adapter_home_hot_topic_image bind outer-package
                // classes. Topic and Top are different words in these names and point to different
                // layouts.
                case cn.fenrivo.blood.R.layout.activity_hot_topic:
                    return cn.fenrivo.blood.ActivityHotTopicBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_image_show_super:
                    return cn.fenrivo.blood.ActivityImageShowSuperBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_imageshow:
                    return cn.fenrivo.blood.ActivityImageShowBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_info_edit:
                    return cn.fenrivo.blood.ActivityInfoEditBinding.bind(view, bindingComponent);
                // activity_integral, activity_integral_history and activity_interval look alike
                // and bind ActivityIntegralBinding, ActivityIntegralHistoryBinding and
                // ActivityIntervalBinding. The rows adapter_integral_history and
                // adapter_integral_history_year bind classes from the databinding subpackage
                // instead, even though they share the integral_history words.
                case cn.fenrivo.blood.R.layout.activity_integral:
                    return cn.fenrivo.blood.ActivityIntegralBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_integral_history:
                    return cn.fenrivo.blood.ActivityIntegralHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_interval:
                    return cn.fenrivo.blood.ActivityIntervalBinding.bind(view, bindingComponent);
                // Every layout here with login in its name binds from the databinding subpackage:
                // activity_login, activity_newlogin, activity_reg_login, activity_verify_login and
                // viewpager_login. Their class names follow the layout names closely, down to
                // ActivityNewloginBinding with a lower-case l, which must be kept as written.
                case cn.fenrivo.blood.R.layout.activity_login:
                    return cn.fenrivo.blood.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_lyq_city:
                    return cn.fenrivo.blood.ActivityLYQCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_lyq_country:
                    return cn.fenrivo.blood.ActivityLYQCountryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_lyq_detail:
                    return cn.fenrivo.blood.ActivityLyqDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_lyq_detail_headerview:
                    return cn.fenrivo.blood.LyqDeailHeaderviewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_main:
                    return cn.fenrivo.blood.ActivityMainBinding.bind(view, bindingComponent);
                // Four map layouts bind four outer-package classes, each built from a different
                // part of its layout name. activity_map_places gives ActivityMapPlacesBinding,
                // app_map_activity_layout gives MapActivityBinding, blood_map_fragment_layout
                // gives BloodMapFragmentBinding and blood_point_map_activity_layout gives
                // BloodPointMapActivityDataBinding.
                case cn.fenrivo.blood.R.layout.activity_map_places:
                    return cn.fenrivo.blood.ActivityMapPlacesBinding.bind(view, bindingComponent);
                // The medal layouts move Activity around. activity_medal_adapter_item_layout binds
                // MedalActivityAdapterItemBinding, and activity_medal_grid_adapter_item_layout
                // binds MedalActivityGridAdapterBinding, which also drops Item.
                // activity_medal_header_layout and activity_medal_layout bind
                // ActivityMedalHeaderBinding and ActivityMedalBinding.
                // medal_details_popup_window_layout, further down, binds
                // MedalDetailsPopupWindowBinding.
                case cn.fenrivo.blood.R.layout.activity_medal_adapter_item_layout:
                    return cn.fenrivo.blood.MedalActivityAdapterItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_medal_grid_adapter_item_layout:
                    return cn.fenrivo.blood.MedalActivityGridAdapterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_medal_header_layout:
                    return cn.fenrivo.blood.ActivityMedalHeaderBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_medal_layout:
                    return cn.fenrivo.blood.ActivityMedalBinding.bind(view, bindingComponent);
                // activity_message_notification_list binds MessageNotificationListBinding, without
                // the Activity prefix. Its row layout adapter_message_notification binds
                // AdapterMessageNotificationBinding. Both classes are in the outer package, unlike
                // the many adapter_ rows bound from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.activity_message_notification_list:
                    return cn.fenrivo.blood.MessageNotificationListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_certification_info:
                    return cn.fenrivo.blood.databinding.ActivityMyCertificationInfoBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_certifications:
                    return cn.fenrivo.blood.databinding.ActivityMyCertificationsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_datas:
                    return cn.fenrivo.blood.ActivityMyDataBinding.bind(view, bindingComponent);
                // activity_my_honor keeps My in ActivityMyHonorBinding, but its three approve
                // layouts drop it. share, success and to bind ActivityHonorApproveShareBinding,
                // ActivityHonorApproveSuccessBinding and ActivityHonorApproveToBinding.
                case cn.fenrivo.blood.R.layout.activity_my_honor:
                    return cn.fenrivo.blood.ActivityMyHonorBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_honor_approve_share:
                    return cn.fenrivo.blood.ActivityHonorApproveShareBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_honor_approve_success:
                    return cn.fenrivo.blood.ActivityHonorApproveSuccessBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_my_honor_approve_to:
                    return cn.fenrivo.blood.ActivityHonorApproveToBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_newlogin:
                    return cn.fenrivo.blood.databinding.ActivityNewloginBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_newsdetail:
                    return cn.fenrivo.blood.ActivityNewsDetailBinding.bind(view, bindingComponent);
                // activity_nomal_question binds ActivitysNomalQuestionBinding, and its row layout
                // adapter_nomal_question binds QuessetionsAdapterDatabinding. The row class shares
                // no full word with its layout name, so this switch is where the pairing has to be
                // read.
                case cn.fenrivo.blood.R.layout.activity_nomal_question:
                    return cn.fenrivo.blood.ActivitysNomalQuestionBinding.bind(view, bindingComponent);
                // activity_note_main and activity_notes_main differ by one letter, and so do their
                // classes, ActivityNoteMainBinding and ActivityNotesMainBinding. Completion in an
                // editor can easily pick the wrong member of either pair, and the wrong pairing
                // still compiles.
                case cn.fenrivo.blood.R.layout.activity_note_main:
                    return cn.fenrivo.blood.ActivityNoteMainBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_note_print_success:
                    return cn.fenrivo.blood.ActivityNotePrintSuccessBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_notes_main:
                    return cn.fenrivo.blood.ActivityNotesMainBinding.bind(view, bindingComponent);
                // activity_notes_print binds ActivitySSNotesPrintBinding, with SS in the middle.
                // That is the same part used by the classes of the ss_ layouts near the end. It is
                // the only layout without an ss_ prefix whose class contains SS, so the SS classes
                // cannot all be found by looking at ss_ layouts alone.
                case cn.fenrivo.blood.R.layout.activity_notes_print:
                    return cn.fenrivo.blood.ActivitySSNotesPrintBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_notice:
                    return cn.fenrivo.blood.ActivityNoticesBinding.bind(view, bindingComponent);
                // activity_phone_certification and activity_phone_verify both bind classes from
                // the databinding subpackage. Each class name is its layout name in CamelCase plus
                // Binding, the usual shape in that subpackage.
                case cn.fenrivo.blood.R.layout.activity_phone_certification:
                    return cn.fenrivo.blood.databinding.ActivityPhoneCertificationBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_phone_verify:
                    return cn.fenrivo.blood.databinding.ActivityPhoneVerifyBinding.bind(view, bindingComponent);
                // The photo wall layouts split across packages. activity_photo_wall_detail_layout
                // binds ActivityPhotoWallDetailBinding, adapter_photo_wall_big_layout binds
                // PhotoWallBigBinding and fragment_photo_wall_main binds PhotoWallFragmentBinding,
                // all in the outer package. adapter_photo_wall_comment, adapter_photo_wall_small
                // and photo_wall_adapter_city_item bind classes from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.activity_photo_wall_detail_layout:
                    return cn.fenrivo.blood.ActivityPhotoWallDetailBinding.bind(view, bindingComponent);
                // activity_picture_frame_layout binds ActivityPictureFrameBinding, dropping
                // Layout. picture_frame_grid_adapter_item_layout, near the end, binds
                // PictureFrameGridAdapterItemBinding, which also drops Layout. Both are
                // outer-package classes.
                case cn.fenrivo.blood.R.layout.activity_picture_frame_layout:
                    return cn.fenrivo.blood.ActivityPictureFrameBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_print_photo:
                    return cn.fenrivo.blood.ActivityPrintPhotoBinding.bind(view, bindingComponent);
                // activity_query_blood, activity_query_blood_result and
                // activity_query_blood_result_no_donation put query before blood, unlike the
                // activity_blood_query layouts earlier. All three use the databinding subpackage.
                // The result layout and its no_donation variant are separate constants with
                // separate classes, so a change to one result screen does not reach the other.
                case cn.fenrivo.blood.R.layout.activity_query_blood:
                    return cn.fenrivo.blood.databinding.ActivityQueryBloodBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_query_blood_result:
                    return cn.fenrivo.blood.databinding.ActivityQueryBloodResultBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_query_blood_result_no_donation:
                    return cn.fenrivo.blood.databinding.ActivityQueryBloodResultNoDonationBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_question_detail:
                    return cn.fenrivo.blood.QuestionDetailBinding.bind(view, bindingComponent);
                // activity_ranking and the two viewpager_ranking layouts bind outer-package
                // classes. The rows adapter_ranking_blood and adapter_ranking_volunteer bind
                // classes from the databinding subpackage. The viewpager classes are spelled
                // Viewpager with a lower-case p.
                case cn.fenrivo.blood.R.layout.activity_ranking:
                    return cn.fenrivo.blood.ActivityRankingBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_reg_login:
                    return cn.fenrivo.blood.databinding.ActivityRegLoginBinding.bind(view, bindingComponent);
                // activity_register, viewpager_register and activity_reg_login all bind classes
                // from the databinding subpackage. So a register-related class is found there
                // rather than in the outer package.
                case cn.fenrivo.blood.R.layout.activity_register:
                    return cn.fenrivo.blood.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_report:
                    return cn.fenrivo.blood.ActivityReportBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_reset_password:
                    return cn.fenrivo.blood.ActivityResetPasswordBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_result:
                    return cn.fenrivo.blood.ActivityResultBinding.bind(view, bindingComponent);
                // The safe-key layouts cross their names. activity_safekey_setkey binds
                // ActivitySettingSafeKeyBinding, and activity_setting_safekey binds
                // ActivitySettingSafeLockKeyBinding. activity_setting_safekeystate binds
                // ActivitySettingSavekeyStateBinding, spelled Save rather than Safe, and
                // activity_selfinfo_setkey binds ActivitySelfInfoLockBinding. Guessing the layout
                // from a class such as ActivitySettingSafeKeyBinding points to the wrong constant,
                // so check each line on its own.
                case cn.fenrivo.blood.R.layout.activity_safekey_setkey:
                    return cn.fenrivo.blood.ActivitySettingSafeKeyBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_save_editinfo:
                    return cn.fenrivo.blood.ActivitySaveEditInfoBinding.bind(view, bindingComponent);
                // activity_save_sex_listview binds ActivitySaveEditSingleSelectBinding, a class
                // sharing only SaveEdit with ActivitySaveEditInfoBinding on the case above.
                // Neither sex nor listview appears in the class name.
                case cn.fenrivo.blood.R.layout.activity_save_sex_listview:
                    return cn.fenrivo.blood.ActivitySaveEditSingleSelectBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_scan_rich:
                    return cn.fenrivo.blood.ActivityScanRichBinding.bind(view, bindingComponent);
                // activity_search_layout binds ActivitySearchBinding.
                // search_history_adapter_item_layout, near the end, binds
                // ActivitySearchHistoryBinding. The second is an adapter item layout, yet its
                // class starts with Activity, so that prefix does not mean the layout is a full
                // screen.
                case cn.fenrivo.blood.R.layout.activity_search_layout:
                    return cn.fenrivo.blood.ActivitySearchBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_select_topic:
                    return cn.fenrivo.blood.ActivitySelectTopicBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_selfinfo_setkey:
                    return cn.fenrivo.blood.ActivitySelfInfoLockBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_set_password:
                    return cn.fenrivo.blood.databinding.ActivitySetPasswordBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_setting:
                    return cn.fenrivo.blood.ActivitySettingBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_setting_safekey:
                    return cn.fenrivo.blood.ActivitySettingSafeLockKeyBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_setting_safekeystate:
                    return cn.fenrivo.blood.ActivitySettingSavekeyStateBinding.bind(view, bindingComponent);
                // activity_square_start_activity binds ActivitySquareStartBinding, but
                // activity_square_start_success binds ActivityStartActivitySuccessBinding. That
                // class drops Square and contains Activity twice. The two cannot be matched to
                // their layouts by a shared class-name prefix.
                case cn.fenrivo.blood.R.layout.activity_square_start_activity:
                    return cn.fenrivo.blood.ActivitySquareStartBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_square_start_success:
                    return cn.fenrivo.blood.ActivityStartActivitySuccessBinding.bind(view, bindingComponent);
                // The test_nrecyclerview layouts are bound by four classes in two packages. The
                // activity and header layouts use the outer-package
                // ActivityTestNRecyclerViewBinding and HeaderTestNrecycleBinding. The adapter and
                // fragment layouts use AdapterTestNrecyclerviewBinding and FragmentTestBinding
                // from the databinding subpackage. Nrecycler is capitalised differently in each,
                // and every class must be spelled exactly.
                case cn.fenrivo.blood.R.layout.activity_test_nrecyclerview:
                    return cn.fenrivo.blood.ActivityTestNRecyclerViewBinding.bind(view, bindingComponent);
                // activity_ticket_main and activity_ticket_to_use bind the outer-package
                // TicketMainBinding and TicketToUseBinding. The rows adapter_ticket_has_used_list
                // and adapter_ticket_not_used_list bind classes from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.activity_ticket_main:
                    return cn.fenrivo.blood.TicketMainBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_ticket_to_use:
                    return cn.fenrivo.blood.TicketToUseBinding.bind(view, bindingComponent);
                // The cellphone layouts split across packages. activity_update_binding_cellphone
                // and activity_update_cellphone_first use the outer package.
                // activity_update_cellphone, which sorts between them, and
                // activity_binding_cellphone, earlier, use the databinding subpackage.
                case cn.fenrivo.blood.R.layout.activity_update_binding_cellphone:
                    return cn.fenrivo.blood.ActivityUpdateBindingCellphoneBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_update_cellphone:
                    return cn.fenrivo.blood.databinding.ActivityUpdateCellphoneBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_update_cellphone_first:
                    return cn.fenrivo.blood.ActivityUpdateCellphoneFirstBinding.bind(view, bindingComponent);
                // activity_user_lable_select binds the outer-package UserLableSelectBinding. Its
                // row adapter_user_lable binds AdapterUserLableBinding from the databinding
                // subpackage. Lable is written the same way in every constant and class, so a
                // search for Label finds none of them.
                case cn.fenrivo.blood.R.layout.activity_user_lable_select:
                    return cn.fenrivo.blood.UserLableSelectBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_verify_login:
                    return cn.fenrivo.blood.databinding.ActivityVerifyLoginBinding.bind(view, bindingComponent);
                // All activity_volunteer layouts, and header_volunteer_worktime further down, bind
                // outer-package classes. The volunteer rows bind classes from the databinding
                // subpackage: adapter_gridview_volunteer_item, the two adapter_volunteer_service
                // items, adapter_volunteer_worktime and adapter_ranking_volunteer.
                case cn.fenrivo.blood.R.layout.activity_volunteer:
                    return cn.fenrivo.blood.ActivityVolunteerBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_volunteer_apply_form:
                    return cn.fenrivo.blood.ActivityVolunteerApplyFormBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_volunteer_apply_readme:
                    return cn.fenrivo.blood.ActivityVolunteerApplyReadmeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_volunteer_apply_result:
                    return cn.fenrivo.blood.ActivityVolunteerApplyResultBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_volunteer_approve:
                    return cn.fenrivo.blood.ActivityVolunteerApproveBinding.bind(view, bindingComponent);
                // activity_volunteer_approve_success binds ActivityVolunteerTipsBinding, a name
                // with neither Approve nor Success in it. The other activity_volunteer layouts
                // carry their layout words into their class names.
                case cn.fenrivo.blood.R.layout.activity_volunteer_approve_success:
                    return cn.fenrivo.blood.ActivityVolunteerTipsBinding.bind(view, bindingComponent);
                // activity_volunteer_worktime, adapter_volunteer_worktime and
                // header_volunteer_worktime are three constants bound by three classes. These are
                // ActivityVolunteerWorktimeBinding in the outer package,
                // AdapterVolunteerWorktimeBinding in the databinding subpackage and
                // HeaderVolunteerWorktimeBinding in the outer package.
                case cn.fenrivo.blood.R.layout.activity_volunteer_worktime:
                    return cn.fenrivo.blood.ActivityVolunteerWorktimeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_web:
                    return cn.fenrivo.blood.ActivityWebBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.activity_wechat_binding_list:
                    return cn.fenrivo.blood.WechatListBinding.bind(view, bindingComponent);
                // From here on, most adapter_ layouts bind classes from the databinding
                // subpackage, but not all. adapter_circle_header_image, adapter_circle_message,
                // adapter_circle_topic_essay, adapter_circle_topic_more, adapter_city_letter,
                // adapter_home_hot_aly_image, adapter_home_hot_topic_image,
                // adapter_message_notification, adapter_news_item, adapter_news_photo_item,
                // adapter_nomal_question, adapter_note and adapter_photo_wall_big_layout bind
                // outer-package classes.
                case cn.fenrivo.blood.R.layout.adapter_activity_square:
                    return cn.fenrivo.blood.databinding.AdapterActivitySquareBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_add_image:
                    return cn.fenrivo.blood.databinding.AdapterAddImageBinding.bind(view, bindingComponent);
                // adapter_appointment_data and adapter_appointment_date_info differ in Data versus
                // Date, and so do AdapterAppointmentDataBinding and
                // AdapterAppointmentDateInfoBinding. Both are in the databinding subpackage, so a
                // mix-up between them shows in neither the package nor the shape of the name.
                case cn.fenrivo.blood.R.layout.adapter_appointment_data:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_date_info:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentDateInfoBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_list:
                    return cn.fenrivo.blood.BloodPointListItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_me:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentMeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_receipt:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentReceiptBinding.bind(view, bindingComponent);
                // adapter_appointment_select_area and adapter_appointment_select_blood_type bind
                // classes from the databinding subpackage. pw_appointment_select_area and
                // pw_appointment_select_blood_type, further down, bind the outer-package
                // PwSelectAreaBinding and PwSelectBloodTypeBinding, which drop Appointment. Each
                // row has its own class, separate from the class of the popup with the same words.
                case cn.fenrivo.blood.R.layout.adapter_appointment_select_area:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentSelectAreaBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_select_blood_type:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentSelectBloodTypeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_appointment_time:
                    return cn.fenrivo.blood.databinding.AdapterAppointmentTimeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_baidumap_list:
                    return cn.fenrivo.blood.databinding.AdapterBaidumapListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_baidumap_search_item:
                    return cn.fenrivo.blood.databinding.AdapterBaidumapSearchItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_footmark:
                    return cn.fenrivo.blood.databinding.AdapterBloodFootmarkBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_footmark_supporter:
                    return cn.fenrivo.blood.databinding.AdapterBloodFootmarkSupporterBinding.bind(view, bindingComponent);
                // adapter_blood_point and adapter_blood_points differ only by a final s, and so do
                // AdapterBloodPointBinding and AdapterBloodPointsBinding. points_imageshow and
                // pointsdetail_imageshow likewise bind two separate classes. All four are in the
                // databinding subpackage, so a swapped pair compiles unnoticed.
                case cn.fenrivo.blood.R.layout.adapter_blood_point:
                    return cn.fenrivo.blood.databinding.AdapterBloodPointBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_points:
                    return cn.fenrivo.blood.databinding.AdapterBloodPointsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_points_imageshow:
                    return cn.fenrivo.blood.databinding.AdapterBloodPointsImageshowBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_pointsdetail_imageshow:
                    return cn.fenrivo.blood.databinding.AdapterBloodPointsdetailImageshowBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_blood_query:
                    return cn.fenrivo.blood.databinding.AdapterBloodQueryBinding.bind(view, bindingComponent);
                // adapter_blood_station_filter and pw_blood_station_filter both bind classes from
                // the databinding subpackage. pw_blood_station_filter is the only pw_ layout here
                // bound from there; the other pw_ layouts bind outer-package classes.
                case cn.fenrivo.blood.R.layout.adapter_blood_station_filter:
                    return cn.fenrivo.blood.databinding.AdapterBloodStationFilterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_bloodsquare_newactivity:
                    return cn.fenrivo.blood.databinding.AdapterBloodsquareNewactivityBinding.bind(view, bindingComponent);
                // adapter_certification_city and adapter_choose_certification_city are separate
                // layouts with separate classes in the databinding subpackage,
                // AdapterCertificationCityBinding and AdapterChooseCertificationCityBinding. They
                // differ only by the word Choose, so check which one a caller means.
                case cn.fenrivo.blood.R.layout.adapter_certification_city:
                    return cn.fenrivo.blood.databinding.AdapterCertificationCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_choose_certification_city:
                    return cn.fenrivo.blood.databinding.AdapterChooseCertificationCityBinding.bind(view, bindingComponent);
                // adapter_choose_city_item, adapter_choose_hot_city and adapter_choose_lvitem bind
                // classes from the databinding subpackage, and so does header_choose_hot_city.
                // adapter_choose_hot_city and header_choose_hot_city are two layouts with two
                // classes, not one shared class.
                case cn.fenrivo.blood.R.layout.adapter_choose_city_item:
                    return cn.fenrivo.blood.databinding.AdapterChooseCityItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_choose_hot_city:
                    return cn.fenrivo.blood.databinding.AdapterChooseHotCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_choose_lvitem:
                    return cn.fenrivo.blood.databinding.AdapterChooseLvitemBinding.bind(view, bindingComponent);
                // Among the adapter_circle layouts, header_image, message, topic_essay and
                // topic_more bind outer-package classes, while liked_user and topic_select bind
                // classes from the databinding subpackage. adapter_circle_message's class ends in
                // DataBinding rather than Binding.
                case cn.fenrivo.blood.R.layout.adapter_circle_header_image:
                    return cn.fenrivo.blood.AdapterCircleHeaderImageBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_circle_liked_user:
                    return cn.fenrivo.blood.databinding.AdapterCircleLikedUserBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_circle_message:
                    return cn.fenrivo.blood.AdapterCircleMessageDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_circle_topic_essay:
                    return cn.fenrivo.blood.AdapterCircleTopicBinding.bind(view, bindingComponent);
                // adapter_circle_topic_more binds CommunicationCircleTopicAdapterBinding.
                // AdapterCircleTopicBinding, two cases up, belongs to adapter_circle_topic_essay,
                // and adapter_circle_topic_select binds its own AdapterCircleTopicSelectBinding.
                // The class whose name looks most like a topic row therefore belongs to the essay
                // layout.
                case cn.fenrivo.blood.R.layout.adapter_circle_topic_more:
                    return cn.fenrivo.blood.CommunicationCircleTopicAdapterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_circle_topic_select:
                    return cn.fenrivo.blood.databinding.AdapterCircleTopicSelectBinding.bind(view, bindingComponent);
                // adapter_city_letter binds ChooseItemAdapterBinding, a name containing neither
                // City nor Letter. This line is the only place in this method that ties the two
                // names together.
                case cn.fenrivo.blood.R.layout.adapter_city_letter:
                    return cn.fenrivo.blood.ChooseItemAdapterBinding.bind(view, bindingComponent);
                // This class is its layout name in CamelCase plus Binding, with Layout kept. The
                // outer-package communication_circle classes further up drop that word. A new
                // layout in this family therefore has no single naming rule to copy.
                case cn.fenrivo.blood.R.layout.adapter_communication_circle_detail_item_layout:
                    return cn.fenrivo.blood.databinding.AdapterCommunicationCircleDetailItemLayoutBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_donation_certification:
                    return cn.fenrivo.blood.databinding.AdapterDonationCertificationBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_donation_footmark:
                    return cn.fenrivo.blood.databinding.AdapterDonationFootmarkBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_donation_history:
                    return cn.fenrivo.blood.databinding.AdapterDonationHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_donation_nearby_search_item:
                    return cn.fenrivo.blood.databinding.AdapterDonationNearbySearchItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_dynamic:
                    return cn.fenrivo.blood.databinding.AdapterDynamicBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_dynamic_item:
                    return cn.fenrivo.blood.databinding.AdapterDynamicItemBinding.bind(view, bindingComponent);
                // adapter_facility_item and adapter_facility_item_big bind two classes from the
                // databinding subpackage. blood_donation_point_facilitie_item_layout, spelled
                // Facilitie, binds an outer-package class. The three facility rows share neither a
                // package nor a spelling.
                case cn.fenrivo.blood.R.layout.adapter_facility_item:
                    return cn.fenrivo.blood.databinding.AdapterFacilityItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_facility_item_big:
                    return cn.fenrivo.blood.databinding.AdapterFacilityItemBigBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_gridview_volunteer_item:
                    return cn.fenrivo.blood.databinding.AdapterGridviewVolunteerItemBinding.bind(view, bindingComponent);
                // adapter_home_hot_aly_image and adapter_home_hot_topic_image bind outer-package
                // classes named after their layouts. home_fragment_hot_header_layout, further
                // down, binds HomeFragmentHotHeaderLayoutBinding, which keeps Layout, unlike most
                // outer-package classes.
                case cn.fenrivo.blood.R.layout.adapter_home_hot_aly_image:
                    return cn.fenrivo.blood.AdapterHomeHotAlyImageBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_home_hot_topic_image:
                    return cn.fenrivo.blood.AdapterHomeHotTopicImageBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_info_edit_item:
                    return cn.fenrivo.blood.databinding.AdapterInfoEditItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_integral_history:
                    return cn.fenrivo.blood.databinding.AdapterIntegralHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_integral_history_year:
                    return cn.fenrivo.blood.databinding.AdapterIntegralHistoryYearBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_liuyingqiang_city:
                    return cn.fenrivo.blood.databinding.AdapterLiuyingqiangCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_liuyingqiang_country:
                    return cn.fenrivo.blood.databinding.AdapterLiuyingqiangCountryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_lyq_comments:
                    return cn.fenrivo.blood.databinding.AdapterLyqCommentsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_lyq_detail:
                    return cn.fenrivo.blood.databinding.AdapterLyqDetailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_message_notification:
                    return cn.fenrivo.blood.AdapterMessageNotificationBinding.bind(view, bindingComponent);
                // adapter_news_item binds AdapterNewsItemBinding and adapter_news_photo_item binds
                // AdapterNewsPhotoBinding, which drops Item. Both are outer-package classes.
                // adapter_news_more, between them, binds AdapterNewsMoreBinding from the
                // databinding subpackage.
                case cn.fenrivo.blood.R.layout.adapter_news_item:
                    return cn.fenrivo.blood.AdapterNewsItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_news_more:
                    return cn.fenrivo.blood.databinding.AdapterNewsMoreBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_news_photo_item:
                    return cn.fenrivo.blood.AdapterNewsPhotoBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_nomal_question:
                    return cn.fenrivo.blood.QuessetionsAdapterDatabinding.bind(view, bindingComponent);
                // adapter_note binds the short NoteBinding. The other note layouts bind
                // NoteAgreeBinding, NoteReadmeBinding, NotePrintBinding, NoteQuestionBinding and
                // the Notes-prefixed classes, so NoteBinding pairs only with adapter_note on this
                // line.
                case cn.fenrivo.blood.R.layout.adapter_note:
                    return cn.fenrivo.blood.NoteBinding.bind(view, bindingComponent);
                // adapter_notice_item binds AdapterNoticeItemBinding from the databinding
                // subpackage. activity_notice binds ActivityNoticesBinding, plural, from the outer
                // package.
                case cn.fenrivo.blood.R.layout.adapter_notice_item:
                    return cn.fenrivo.blood.databinding.AdapterNoticeItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_page_entrance:
                    return cn.fenrivo.blood.databinding.AdapterPageEntranceBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_photo_wall_big_layout:
                    return cn.fenrivo.blood.PhotoWallBigBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_photo_wall_comment:
                    return cn.fenrivo.blood.databinding.AdapterPhotoWallCommentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_photo_wall_small:
                    return cn.fenrivo.blood.databinding.AdapterPhotoWallSmallBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_ranking_blood:
                    return cn.fenrivo.blood.databinding.AdapterRankingBloodBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_ranking_volunteer:
                    return cn.fenrivo.blood.databinding.AdapterRankingVolunteerBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_report_type:
                    return cn.fenrivo.blood.databinding.AdapterReportTypeBinding.bind(view, bindingComponent);
                // adapter_test binds AdapterTestBinding and adapter_test_nrecyclerview binds
                // AdapterTestNrecyclerviewBinding, both in the databinding subpackage. The first
                // is not a shortened form of the second, and each serves only its own layout.
                case cn.fenrivo.blood.R.layout.adapter_test:
                    return cn.fenrivo.blood.databinding.AdapterTestBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_test_nrecyclerview:
                    return cn.fenrivo.blood.databinding.AdapterTestNrecyclerviewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_thumbnail:
                    return cn.fenrivo.blood.databinding.AdapterThumbnailBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_ticket_has_used_list:
                    return cn.fenrivo.blood.databinding.AdapterTicketHasUsedListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_ticket_not_used_list:
                    return cn.fenrivo.blood.databinding.AdapterTicketNotUsedListBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_user_lable:
                    return cn.fenrivo.blood.databinding.AdapterUserLableBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_volunteer_service_adress_item:
                    return cn.fenrivo.blood.databinding.AdapterVolunteerServiceAdressItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_volunteer_service_time_item:
                    return cn.fenrivo.blood.databinding.AdapterVolunteerServiceTimeItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_volunteer_worktime:
                    return cn.fenrivo.blood.databinding.AdapterVolunteerWorktimeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.adapter_wechat_binding:
                    return cn.fenrivo.blood.databinding.AdapterWechatBindingBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.app_map_activity_layout:
                    return cn.fenrivo.blood.MapActivityBinding.bind(view, bindingComponent);
                // The class ends in DataBing, not DataBinding or Binding. Code that relies on
                // binding class names ending in Binding will not match it, so this exact name has
                // to be kept on this line.
                case cn.fenrivo.blood.R.layout.blood_donation_point_facilitie_item_layout:
                    return cn.fenrivo.blood.BloodDonationPointFacilitieItemDataBing.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.blood_map_fragment_layout:
                    return cn.fenrivo.blood.BloodMapFragmentBinding.bind(view, bindingComponent);
                // blood_point_list_tag_item_layout binds BloodPointListTagItemBinding.
                // BloodPointListItemBinding, without Tag, is the class bound for
                // adapter_appointment_list. The two names differ by one word and belong to
                // different layouts.
                case cn.fenrivo.blood.R.layout.blood_point_list_tag_item_layout:
                    return cn.fenrivo.blood.BloodPointListTagItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.blood_point_map_activity_layout:
                    return cn.fenrivo.blood.BloodPointMapActivityDataBinding.bind(view, bindingComponent);
                // comment_layout binds CommentDataBinding and activity_comment binds
                // ActivityCommentBinding: two comment layouts with two outer-package classes.
                // adapter_photo_wall_comment binds a third, from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.comment_layout:
                    return cn.fenrivo.blood.CommentDataBinding.bind(view, bindingComponent);
                // Three empty-state layouts bind three classes in two packages.
                // common_not_data_layout uses NoDataActivityBinding and view_empty uses
                // EmptyViewBinding, both outer-package. view_type_empty uses ViewTypeEmptyBinding
                // from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.common_not_data_layout:
                    return cn.fenrivo.blood.NoDataActivityBinding.bind(view, bindingComponent);
                // common_popup_window_layout binds CommonPopupWindowBinding, and
                // common_tip_popup_window_layout binds CommontTipPopupWindowDataBinding, spelled
                // with Commont and a DataBinding ending. The tip class has to be spelled exactly
                // as written on the next line.
                case cn.fenrivo.blood.R.layout.common_popup_window_layout:
                    return cn.fenrivo.blood.CommonPopupWindowBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.common_tip_popup_window_layout:
                    return cn.fenrivo.blood.CommontTipPopupWindowDataBinding.bind(view, bindingComponent);
                // communication_circle_notification_fragment_layout and
                // other_notification_fragment_layout bind
                // CommunicationCircleNotificationFragmentBinding and
                // OtherNotificationFragmentBinding, both in the outer package. They keep Fragment
                // but drop Layout from the layout names.
                case cn.fenrivo.blood.R.layout.communication_circle_notification_fragment_layout:
                    return cn.fenrivo.blood.CommunicationCircleNotificationFragmentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.confirm_reminder_activity_layout:
                    return cn.fenrivo.blood.ConfirmReminderBinding.bind(view, bindingComponent);
                // The control_ layouts split across packages. control_blood_amount and
                // control_choose_city bind classes from the databinding subpackage, while
                // control_blood_footmark, control_fragment_header, control_grid_textview_four and
                // control_radiobutton bind outer-package classes.
                case cn.fenrivo.blood.R.layout.control_blood_amount:
                    return cn.fenrivo.blood.databinding.ControlBloodAmountBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.control_blood_footmark:
                    return cn.fenrivo.blood.FootmarkHeadBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.control_choose_city:
                    return cn.fenrivo.blood.databinding.ControlChooseCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.control_fragment_header:
                    return cn.fenrivo.blood.ControlFragmentBinding.bind(view, bindingComponent);
                // control_grid_textview_four binds InputGridFourBinding, replacing Control and
                // Textview with Input. control_radiobutton, next, binds ControlRadioButtonBinding,
                // which keeps Control.
                case cn.fenrivo.blood.R.layout.control_grid_textview_four:
                    return cn.fenrivo.blood.InputGridFourBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.control_radiobutton:
                    return cn.fenrivo.blood.ControlRadioButtonBinding.bind(view, bindingComponent);
                // data_imageselector_item_image binds ShowLocalImageAdapterItemBinding. That class
                // shares its ShowLocalImage start with show_local_image_activity_layout and
                // show_local_image_list_activity_layout, which bind ShowLocalImageActivityBinding
                // and ShowLocalImageListActivityBinding further down.
                case cn.fenrivo.blood.R.layout.data_imageselector_item_image:
                    return cn.fenrivo.blood.ShowLocalImageAdapterItemBinding.bind(view, bindingComponent);
                // Each dlg_ layout binds an outer-package class starting with Dialog rather than
                // Dlg, such as DialogAppUpdateBinding for dlg_app_update. A search for Dlg finds
                // none of them.
                case cn.fenrivo.blood.R.layout.dlg_app_update:
                    return cn.fenrivo.blood.DialogAppUpdateBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.dlg_note_print_card:
                    return cn.fenrivo.blood.DialogPrintCardBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.dlg_tips_single_btn:
                    return cn.fenrivo.blood.DialogTipsSingleBtnBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.dlg_volunteer_qrcode:
                    return cn.fenrivo.blood.DialogVolunteerQrcodeBinding.bind(view, bindingComponent);
                // doing_fragment_header_layout binds FragmentTodayDoingHeaderBinding, which puts
                // Fragment first and adds Today. Its relatives fragment_today_doing_item_layout
                // and fragment_today_doing_layout bind FragmentTodayDoingItemDataBinding and
                // FragmentTodayDoingBinding further down.
                case cn.fenrivo.blood.R.layout.doing_fragment_header_layout:
                    return cn.fenrivo.blood.FragmentTodayDoingHeaderBinding.bind(view, bindingComponent);
                // Most classes in the databinding subpackage are the layout name in CamelCase plus
                // Binding; for example, activity_binding_cellphone gives
                // ActivityBindingCellphoneBinding. Not all follow that shape:
                // footer_circle_message_list gives FooterCircleMessageBinding without List, and
                // fragment_test_nrecyclerview gives FragmentTestBinding.
                case cn.fenrivo.blood.R.layout.footer_circle_message_list:
                    return cn.fenrivo.blood.databinding.FooterCircleMessageBinding.bind(view, bindingComponent);
                // fragment_action_grid_view_item_layout binds a class from the databinding
                // subpackage that keeps every word of its layout name. fragment_action_layout
                // binds the outer-package FragmentActionDataBinding.
                case cn.fenrivo.blood.R.layout.fragment_action_grid_view_item_layout:
                    return cn.fenrivo.blood.databinding.FragmentActionGridViewItemLayoutBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_action_layout:
                    return cn.fenrivo.blood.FragmentActionDataBinding.bind(view, bindingComponent);
                // fragment_circle_main binds CircleMainBinding, with no Fragment in it, while most
                // fragment_ layouts keep that word in their class names.
                case cn.fenrivo.blood.R.layout.fragment_circle_main:
                    return cn.fenrivo.blood.CircleMainBinding.bind(view, bindingComponent);
                // fragment_find and fragment_find_layout bind FragmentFindBinding and
                // FragmentFindDatabinding. These are two classes that differ only in the ending,
                // with a lower-case b in the second. Swapping them compiles, so pair each with its
                // layout carefully.
                case cn.fenrivo.blood.R.layout.fragment_find:
                    return cn.fenrivo.blood.FragmentFindBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_find_layout:
                    return cn.fenrivo.blood.FragmentFindDatabinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_home:
                    return cn.fenrivo.blood.FragmentHomeBinding.bind(view, bindingComponent);
                // fragment_my, fragment_my_header_layout and fragment_my_layout bind
                // FragmentMyBinding, FragmentMyHeaderDataBinding and FragmentMyDataBinding.
                // fragment_my and fragment_my_layout are separate layouts whose class names differ
                // only by Data.
                case cn.fenrivo.blood.R.layout.fragment_my:
                    return cn.fenrivo.blood.FragmentMyBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_my_header_layout:
                    return cn.fenrivo.blood.FragmentMyHeaderDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_my_layout:
                    return cn.fenrivo.blood.FragmentMyDataBinding.bind(view, bindingComponent);
                // fragment_news_list_layout binds FragmentNewsListDataBinding. DataBinding endings
                // also appear on FragmentActionDataBinding, FragmentMyDataBinding,
                // FragmentMyHeaderDataBinding and FragmentTodayDoingItemDataBinding, so the ending
                // varies within the fragment_ layouts.
                case cn.fenrivo.blood.R.layout.fragment_news_list_layout:
                    return cn.fenrivo.blood.FragmentNewsListDataBinding.bind(view, bindingComponent);
                // fragment_note_form binds NotesFormBinding, with Notes, while fragment_note_print
                // and fragment_note_questions bind NotePrintBinding and NoteQuestionBinding, with
                // Note. The plural also differs: questions in the layout, Question in the class.
                case cn.fenrivo.blood.R.layout.fragment_note_form:
                    return cn.fenrivo.blood.NotesFormBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_note_print:
                    return cn.fenrivo.blood.NotePrintBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_note_questions:
                    return cn.fenrivo.blood.NoteQuestionBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_photo_wall_main:
                    return cn.fenrivo.blood.PhotoWallFragmentBinding.bind(view, bindingComponent);
                // fragment_query_blood_phone and fragment_query_blood_serial both bind classes
                // from the databinding subpackage, like the activity_query_blood layouts above.
                case cn.fenrivo.blood.R.layout.fragment_query_blood_phone:
                    return cn.fenrivo.blood.databinding.FragmentQueryBloodPhoneBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_query_blood_serial:
                    return cn.fenrivo.blood.databinding.FragmentQueryBloodSerialBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_service:
                    return cn.fenrivo.blood.FragmentServiceBinding.bind(view, bindingComponent);
                // fragment_shome binds FragmentSHomeBinding, with a capital H after S. That is a
                // different class from FragmentHomeBinding, which fragment_home binds a few cases
                // up.
                case cn.fenrivo.blood.R.layout.fragment_shome:
                    return cn.fenrivo.blood.FragmentSHomeBinding.bind(view, bindingComponent);
                // fragment_test_nrecyclerview binds the short FragmentTestBinding, which drops
                // Nrecyclerview, while the adapter layout of the same name keeps it as
                // AdapterTestNrecyclerviewBinding.
                case cn.fenrivo.blood.R.layout.fragment_test_nrecyclerview:
                    return cn.fenrivo.blood.databinding.FragmentTestBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_today_doing_item_layout:
                    return cn.fenrivo.blood.FragmentTodayDoingItemDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_today_doing_layout:
                    return cn.fenrivo.blood.FragmentTodayDoingBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_today_dynamic_layout:
                    return cn.fenrivo.blood.FragmentTodayDynamicBinding.bind(view, bindingComponent);
                // The class here is FragmentTodayHomeHeaderLayout, with no Binding ending. A
                // search limited to names ending in Binding misses it, yet it is returned as a
                // ViewDataBinding like every other case.
                case cn.fenrivo.blood.R.layout.fragment_today_home_header_layout:
                    return cn.fenrivo.blood.FragmentTodayHomeHeaderLayout.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_today_home_layout:
                    return cn.fenrivo.blood.HomeFragmentDataBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.fragment_today_layout:
                    return cn.fenrivo.blood.FragmentTodayLayoutBinding.bind(view, bindingComponent);
                // The header_ layouts split across packages. appointment_main_donationtype_tips,
                // circle_topic_main, test_nrecyclerview and volunteer_worktime bind outer-package
                // classes. choose_hot_city, donation_footmark and donation_history bind classes
                // from the databinding subpackage.
                case cn.fenrivo.blood.R.layout.header_appointment_main_donationtype_tips:
                    return cn.fenrivo.blood.AppointmentMainTipsHeaderBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_choose_hot_city:
                    return cn.fenrivo.blood.databinding.HeaderChooseHotCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_circle_topic_main:
                    return cn.fenrivo.blood.HeaderCircleTopicBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_donation_footmark:
                    return cn.fenrivo.blood.databinding.HeaderDonationFootmarkBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_donation_history:
                    return cn.fenrivo.blood.databinding.HeaderDonationHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_test_nrecyclerview:
                    return cn.fenrivo.blood.HeaderTestNrecycleBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.header_volunteer_worktime:
                    return cn.fenrivo.blood.HeaderVolunteerWorktimeBinding.bind(view, bindingComponent);
                // headview_appointment, spelled headview rather than header, binds
                // HeadviewAppointmentBinding from the databinding subpackage. It is a different
                // layout from header_appointment_main_donationtype_tips above.
                case cn.fenrivo.blood.R.layout.headview_appointment:
                    return cn.fenrivo.blood.databinding.HeadviewAppointmentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.home_fragment_hot_header_layout:
                    return cn.fenrivo.blood.HomeFragmentHotHeaderLayoutBinding.bind(view, bindingComponent);
                // home_quick_entry_adapter_item_layout binds QuickEntryListAdapterBinding, which
                // drops Home and Item and adds List.
                case cn.fenrivo.blood.R.layout.home_quick_entry_adapter_item_layout:
                    return cn.fenrivo.blood.QuickEntryListAdapterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.image_show_for_viewpager:
                    return cn.fenrivo.blood.ImageShowAdapterBinding.bind(view, bindingComponent);
                // The three include_ layouts bind IncludeHeaderBinding from the databinding
                // subpackage, and ActivityHeaderTwoButtonBinding and ImageTopBinding from the
                // outer package. include_header and include_header_viewpager_twobutton_head share
                // a prefix but not a package.
                case cn.fenrivo.blood.R.layout.include_header:
                    return cn.fenrivo.blood.databinding.IncludeHeaderBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.include_header_viewpager_twobutton_head:
                    return cn.fenrivo.blood.ActivityHeaderTwoButtonBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.include_image_top_link:
                    return cn.fenrivo.blood.ImageTopBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.item_hot_top:
                    return cn.fenrivo.blood.databinding.ItemHotTopBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.lyq_detail_for_viewpager:
                    return cn.fenrivo.blood.LyqDeailForViewpagerBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.medal_details_popup_window_layout:
                    return cn.fenrivo.blood.MedalDetailsPopupWindowBinding.bind(view, bindingComponent);
                // my_favorite_activity_layout binds MyFavoriteActivityBinding, which keeps
                // Activity but drops Layout.
                case cn.fenrivo.blood.R.layout.my_favorite_activity_layout:
                    return cn.fenrivo.blood.MyFavoriteActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.other_notification_fragment_layout:
                    return cn.fenrivo.blood.OtherNotificationFragmentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.photo_wall_adapter_city_item:
                    return cn.fenrivo.blood.databinding.PhotoWallAdapterCityItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.photo_wall_select_city:
                    return cn.fenrivo.blood.SelectCityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.picture_frame_grid_adapter_item_layout:
                    return cn.fenrivo.blood.PictureFrameGridAdapterItemBinding.bind(view, bindingComponent);
                // The popwindow_ layouts bind classes from the databinding subpackage. The pw_
                // layouts further down mostly bind outer-package classes. Both prefixes name popup
                // layouts here, but the prefix decides nothing about the package.
                case cn.fenrivo.blood.R.layout.popwindow_action_more:
                    return cn.fenrivo.blood.databinding.PopwindowActionMoreBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.popwindow_blood_query_faq:
                    return cn.fenrivo.blood.databinding.PopwindowBloodQueryFaqBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.popwindow_home_start_ads:
                    return cn.fenrivo.blood.databinding.PopwindowHomeStartAdsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.postpone_reminder_activity_layout:
                    return cn.fenrivo.blood.PostponeReminderBinding.bind(view, bindingComponent);
                // pw_appointment_select_area, pw_appointment_select_blood_type and
                // pw_appointment_show_tips bind outer-package classes. The first two drop
                // Appointment from their names, and the third keeps it as
                // PwAppointmentShowTipsBinding.
                case cn.fenrivo.blood.R.layout.pw_appointment_select_area:
                    return cn.fenrivo.blood.PwSelectAreaBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.pw_appointment_select_blood_type:
                    return cn.fenrivo.blood.PwSelectBloodTypeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.pw_appointment_show_tips:
                    return cn.fenrivo.blood.PwAppointmentShowTipsBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.pw_blood_station_filter:
                    return cn.fenrivo.blood.databinding.PwBloodStationFilterBinding.bind(view, bindingComponent);
                // pw_note_agreee and pw_note_readme bind NoteAgreeBinding and NoteReadmeBinding.
                // These drop the Pw prefix that the pw_appointment classes keep, and the layout's
                // agreee becomes Agree in the class.
                case cn.fenrivo.blood.R.layout.pw_note_agreee:
                    return cn.fenrivo.blood.NoteAgreeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.pw_note_readme:
                    return cn.fenrivo.blood.NoteReadmeBinding.bind(view, bindingComponent);
                // sample_recycler_item binds SampleRecyclerItemBinding from the databinding
                // subpackage. sample_recycler_layout binds the outer-package
                // RecyclerActivityBinding, which drops Sample and adds Activity.
                case cn.fenrivo.blood.R.layout.sample_recycler_item:
                    return cn.fenrivo.blood.databinding.SampleRecyclerItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.sample_recycler_layout:
                    return cn.fenrivo.blood.RecyclerActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.search_history_adapter_item_layout:
                    return cn.fenrivo.blood.ActivitySearchHistoryBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.show_local_image_activity_layout:
                    return cn.fenrivo.blood.ShowLocalImageActivityBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.show_local_image_list_activity_layout:
                    return cn.fenrivo.blood.ShowLocalImageListActivityBinding.bind(view, bindingComponent);
                // The ss_ layouts all bind outer-package classes that start with ActivitySS, even
                // ss_notes_* layouts that have no activity in their names.
                case cn.fenrivo.blood.R.layout.ss_activity_notes_begin:
                    return cn.fenrivo.blood.ActivitySSNotesBeginBinding.bind(view, bindingComponent);
                // ss_activity_viewpager_notes_form binds ActivitySSViewpagerFormBinding, which
                // drops Notes, unlike the ActivitySSNotes classes around it.
                case cn.fenrivo.blood.R.layout.ss_activity_viewpager_notes_form:
                    return cn.fenrivo.blood.ActivitySSViewpagerFormBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.ss_notes_blood_interval_date:
                    return cn.fenrivo.blood.ActivitySSNotesBloodIntervalBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.ss_notes_blood_readme:
                    return cn.fenrivo.blood.ActivitySSNotesBloodReadmeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.ss_notes_healthy_question:
                    return cn.fenrivo.blood.ActivitySSNotesHealthyQuestionBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.ss_notes_print_record:
                    return cn.fenrivo.blood.ActivitySSNotesPrintRecordBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.ss_notes_success:
                    return cn.fenrivo.blood.ActivitySSNotesSuccessBinding.bind(view, bindingComponent);
                // view_circle_like_ll binds ViewCircleLikedBinding, with Liked and without the ll
                // ending. The other view_ layouts mostly keep their words; view_empty is an
                // exception and binds EmptyViewBinding with the words reversed.
                case cn.fenrivo.blood.R.layout.view_circle_like_ll:
                    return cn.fenrivo.blood.ViewCircleLikedBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_default:
                    return cn.fenrivo.blood.ViewDefaultBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_empty:
                    return cn.fenrivo.blood.EmptyViewBinding.bind(view, bindingComponent);
                // view_jifen_add_anim binds JifenAnimViewBinding, which moves View to the end and
                // drops Add; the class name is taken exactly as it stands.
                case cn.fenrivo.blood.R.layout.view_jifen_add_anim:
                    return cn.fenrivo.blood.JifenAnimViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_no_internet:
                    return cn.fenrivo.blood.ViewNoInternetBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_note_question_item:
                    return cn.fenrivo.blood.ViewNoteQuestionItemBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_note_question_item_head:
                    return cn.fenrivo.blood.ViewNoteQuestionItemHeadBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.view_type_empty:
                    return cn.fenrivo.blood.databinding.ViewTypeEmptyBinding.bind(view, bindingComponent);
                // ViewPager and Viewpager are both used in class names here.
                // viewpager_appointment_me gives ViewPagerMyAppointmentBinding, while
                // viewpager_appointment_receipt gives ViewpagerAppointmentReceiptBinding. Java
                // names are case-sensitive, so each must be typed with the capitalisation written
                // on its line.
                case cn.fenrivo.blood.R.layout.viewpager_appointment_me:
                    return cn.fenrivo.blood.ViewPagerMyAppointmentBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_appointment_receipt:
                    return cn.fenrivo.blood.ViewpagerAppointmentReceiptBinding.bind(view, bindingComponent);
                // viewpager_appointment_single_blood_list and
                // viewpager_appointment_whole_blood_list bind AppointmentSingleBloodViewBinding
                // and AppointmentWholeBloodViewBinding. These drop Viewpager and List and add
                // View.
                case cn.fenrivo.blood.R.layout.viewpager_appointment_single_blood_list:
                    return cn.fenrivo.blood.AppointmentSingleBloodViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_appointment_whole_blood_list:
                    return cn.fenrivo.blood.AppointmentWholeBloodViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_baidumap:
                    return cn.fenrivo.blood.BaiduMapBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_baidumap_list:
                    return cn.fenrivo.blood.BaiduStationsBinding.bind(view, bindingComponent);
                // viewpager_blood_volume and viewpager_plate_blood_volume bind
                // ViewPagerBloodVolumeBinding and ViewPagerPlateBloodVolumeBinding. Plate is the
                // only difference in both the layout and the class names, so the two pairs must
                // not be swapped.
                case cn.fenrivo.blood.R.layout.viewpager_blood_volume:
                    return cn.fenrivo.blood.ViewPagerBloodVolumeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_images:
                    return cn.fenrivo.blood.ViewPagerImagesBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_login:
                    return cn.fenrivo.blood.databinding.ViewpagerLoginBinding.bind(view, bindingComponent);
                // The five step layouts number their steps with digits, while their classes use
                // words: viewpager_notes_step1 gives NotesStepOneBinding, and so on through step5
                // giving NotesStepFiveBinding. Adding a sixth step would need both a new case and
                // a class named in that same word form.
                case cn.fenrivo.blood.R.layout.viewpager_notes_step1:
                    return cn.fenrivo.blood.NotesStepOneBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_notes_step2:
                    return cn.fenrivo.blood.NotesStepTwoBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_notes_step3:
                    return cn.fenrivo.blood.NotesStepThreeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_notes_step4:
                    return cn.fenrivo.blood.NotesStepFourBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_notes_step5:
                    return cn.fenrivo.blood.NotesStepFiveBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_plate_blood_volume:
                    return cn.fenrivo.blood.ViewPagerPlateBloodVolumeBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_ranking_blood:
                    return cn.fenrivo.blood.ViewpagerRankingBloodBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_ranking_volunteer:
                    return cn.fenrivo.blood.ViewpagerRankingVolunteerBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_register:
                    return cn.fenrivo.blood.databinding.ViewpagerRegisterBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_ticket_has_used_list:
                    return cn.fenrivo.blood.TicketHasUsedViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_ticket_not_used_list:
                    return cn.fenrivo.blood.TicketNotUsedViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewpager_ticket_webview:
                    // viewpager_ticket_webview uses databinding.TicketViewBinding. The two other
                    // viewpager_ticket layouts above use classes in cn.fenrivo.blood, so the
                    // package cannot be guessed from the neighbours.
                    return cn.fenrivo.blood.databinding.TicketViewBinding.bind(view, bindingComponent);
                case cn.fenrivo.blood.R.layout.viewstub_circle_imgbody:
                    // The last case in name order. viewstub_circle_imgbody binds
                    // ViewStubCircleImageBinding, which writes out Image in place of img and drops
                    // Body.
                    return cn.fenrivo.blood.ViewStubCircleImageBinding.bind(view, bindingComponent);
        }
        // Reached only when layoutId matches no case. That includes 0, which no Android resource
        // id takes and which getLayoutId returns for unknown tags, and it includes any layout not
        // listed above. The caller gets null rather than an exception and has to check for it.
        return null;
    }
    /**
     * Returns null for every argument. It reads neither layoutId nor the array, so a request for a
     * binding over several root views gets null even for layouts that the single-view overload
     * handles.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Finds a tag in two steps: a hash switch narrows the search to one block, and an equals check
     * in that block confirms the exact string. A match returns the same R.layout constant that
     * getDataBinder uses as a case label. Matching is exact and case-sensitive.
     * "layout/activity_about_0" returns R.layout.activity_about, but "Layout/activity_about_0",
     * "layout/activity_about_1" or a tag with a leading space returns 0.
     */
    int getLayoutId(String tag) {
        // The null check has to come before hashCode, which would otherwise throw
        // NullPointerException. A null tag returns 0, the same value as an unknown tag, so callers
        // cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
        // The hash is a 32-bit value that wraps around on overflow, which is why the labels below
        // spread over negative and positive numbers. Changing only the last character changes the
        // hash by the difference of the two chars. For example, "layout/activity_about_1" hashes
        // one above the label paired with "layout/activity_about_0", and no block tests that
        // string, so it returns 0.
        final int code = tag.hashCode();
        // Each label is the hashCode of the one tag tested inside its block. Java forbids two
        // equal labels, and each block tests a single string, so no two tags listed here share a
        // hash. A new tag whose hash equals an existing label must go in as a second equals test
        // inside that block, not as a new case.
        switch(code) {
            // Blocks run in ascending label order, from this most negative one to the most
            // positive at the end. The order does not affect results, since the switch picks by
            // value. It makes a new label easy to place and a clash with an existing label easy to
            // see.
            case -2143028520: {
                // The equals test makes the match exact. A different string can share this hash,
                // and without the test it would be given this layout's id. When the hash matches
                // but equals fails, the break below leaves the switch and the method returns 0.
                if(tag.equals("layout/activity_binding_cellphone_0")) {
                    return cn.fenrivo.blood.R.layout.activity_binding_cellphone;
                }
                // Ends the block, so a failed equals goes straight to the final return 0 instead
                // of running the next block's test. Every block ends the same way, so the code
                // after the switch is the single not-found exit.
                break;
            }
            case -2122127764: {
                if(tag.equals("layout/adapter_appointment_select_area_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_select_area;
                }
                break;
            }
            case -2118811519: {
                if(tag.equals("layout/activity_info_edit_0")) {
                    return cn.fenrivo.blood.R.layout.activity_info_edit;
                }
                break;
            }
            case -2106969774: {
                if(tag.equals("layout/activity_update_cellphone_0")) {
                    return cn.fenrivo.blood.R.layout.activity_update_cellphone;
                }
                break;
            }
            case -2099633437: {
                if(tag.equals("layout/header_appointment_main_donationtype_tips_0")) {
                    return cn.fenrivo.blood.R.layout.header_appointment_main_donationtype_tips;
                }
                break;
            }
            case -2093982305: {
                if(tag.equals("layout/viewpager_ticket_has_used_list_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_ticket_has_used_list;
                }
                break;
            }
            case -2090141637: {
                if(tag.equals("layout/fragment_note_print_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_note_print;
                }
                break;
            }
            case -2085808137: {
                if(tag.equals("layout/activity_donation_nearby_search_0")) {
                    return cn.fenrivo.blood.R.layout.activity_donation_nearby_search;
                }
                break;
            }
            case -2052894268: {
                if(tag.equals("layout/view_jifen_add_anim_0")) {
                    return cn.fenrivo.blood.R.layout.view_jifen_add_anim;
                }
                break;
            }
            // This tag resolves to R.layout.activity_address like any other tag. getLayoutId knows
            // nothing of packages, and the choice of a class from the databinding subpackage for
            // this layout happens only later, in getDataBinder.
            case -2048236422: {
                if(tag.equals("layout/activity_address_0")) {
                    return cn.fenrivo.blood.R.layout.activity_address;
                }
                break;
            }
            case -2014615396: {
                if(tag.equals("layout/header_circle_topic_main_0")) {
                    return cn.fenrivo.blood.R.layout.header_circle_topic_main;
                }
                break;
            }
            case -2003616354: {
                if(tag.equals("layout/activity_appointment_receipt_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_receipt;
                }
                break;
            }
            case -1995627519: {
                if(tag.equals("layout/activity_interval_0")) {
                    return cn.fenrivo.blood.R.layout.activity_interval;
                }
                break;
            }
            case -1994020186: {
                if(tag.equals("layout/activity_communication_circle_topic_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_topic_layout;
                }
                break;
            }
            case -1956767171: {
                if(tag.equals("layout/activity_integral_history_0")) {
                    return cn.fenrivo.blood.R.layout.activity_integral_history;
                }
                break;
            }
            case -1955161512: {
                if(tag.equals("layout/activity_appointment_detail_form_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_detail_form;
                }
                break;
            }
            case -1944068330: {
                if(tag.equals("layout/activity_appointment_select_time_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_select_time;
                }
                break;
            }
            case -1941448410: {
                if(tag.equals("layout/activity_print_photo_0")) {
                    return cn.fenrivo.blood.R.layout.activity_print_photo;
                }
                break;
            }
            case -1911183050: {
                if(tag.equals("layout/adapter_certification_city_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_certification_city;
                }
                break;
            }
            case -1896645540: {
                if(tag.equals("layout/ss_notes_blood_readme_0")) {
                    return cn.fenrivo.blood.R.layout.ss_notes_blood_readme;
                }
                break;
            }
            case -1895694552: {
                if(tag.equals("layout/activity_lyq_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_lyq_detail;
                }
                break;
            }
            case -1855849320: {
                if(tag.equals("layout/adapter_gridview_volunteer_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_gridview_volunteer_item;
                }
                break;
            }
            case -1852543995: {
                if(tag.equals("layout/viewpager_appointment_single_blood_list_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_appointment_single_blood_list;
                }
                break;
            }
            case -1818599857: {
                if(tag.equals("layout/fragment_circle_main_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_circle_main;
                }
                break;
            }
            case -1810128105: {
                if(tag.equals("layout/fragment_today_doing_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_doing_item_layout;
                }
                break;
            }
            case -1800604294: {
                if(tag.equals("layout/activity_circle_topic_more_0")) {
                    return cn.fenrivo.blood.R.layout.activity_circle_topic_more;
                }
                break;
            }
            case -1796556988: {
                if(tag.equals("layout/activity_save_sex_listview_0")) {
                    return cn.fenrivo.blood.R.layout.activity_save_sex_listview;
                }
                break;
            }
            case -1789141348: {
                if(tag.equals("layout/activity_ticket_to_use_0")) {
                    return cn.fenrivo.blood.R.layout.activity_ticket_to_use;
                }
                break;
            }
            case -1782788579: {
                if(tag.equals("layout/view_default_0")) {
                    return cn.fenrivo.blood.R.layout.view_default;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return cn.fenrivo.blood.R.layout.activity_about;
                }
                break;
            }
            case -1759546706: {
                if(tag.equals("layout/activity_communication_circle_detail_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_detail_layout;
                }
                break;
            }
            case -1756773207: {
                if(tag.equals("layout/activity_appointment_success_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_success;
                }
                break;
            }
            case -1723229788: {
                if(tag.equals("layout/adapter_donation_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_donation_footmark;
                }
                break;
            }
            case -1723141567: {
                if(tag.equals("layout/activity_my_honor_approve_share_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_honor_approve_share;
                }
                break;
            }
            case -1692663681: {
                if(tag.equals("layout/show_local_image_list_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.show_local_image_list_activity_layout;
                }
                break;
            }
            // "layout/fragment_my_0", "layout/fragment_my_layout_0" and
            // "layout/fragment_my_header_layout_0" hash to unrelated labels and sit in separate
            // blocks far apart. Because equals is exact, a tag for one never returns the id of
            // another, even though one name is the start of the others.
            case -1676979001: {
                if(tag.equals("layout/fragment_my_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_my;
                }
                break;
            }
            case -1665673692: {
                if(tag.equals("layout/activity_scan_rich_0")) {
                    return cn.fenrivo.blood.R.layout.activity_scan_rich;
                }
                break;
            }
            case -1639551398: {
                if(tag.equals("layout/activity_web_0")) {
                    return cn.fenrivo.blood.R.layout.activity_web;
                }
                break;
            }
            case -1634735130: {
                if(tag.equals("layout/activity_activitys_square_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_activitys_square_main;
                }
                break;
            }
            case -1617613406: {
                if(tag.equals("layout/activity_volunteer_approve_success_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_approve_success;
                }
                break;
            }
            case -1579777939: {
                if(tag.equals("layout/adapter_photo_wall_big_layout_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_photo_wall_big_layout;
                }
                break;
            }
            case -1574943772: {
                if(tag.equals("layout/activity_app_description_0")) {
                    return cn.fenrivo.blood.R.layout.activity_app_description;
                }
                break;
            }
            case -1574683188: {
                if(tag.equals("layout/popwindow_action_more_0")) {
                    return cn.fenrivo.blood.R.layout.popwindow_action_more;
                }
                break;
            }
            case -1543473924: {
                if(tag.equals("layout/fragment_service_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_service;
                }
                break;
            }
            case -1529993317: {
                if(tag.equals("layout/adapter_dynamic_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_dynamic;
                }
                break;
            }
            case -1527718403: {
                if(tag.equals("layout/adapter_info_edit_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_info_edit_item;
                }
                break;
            }
            case -1526513512: {
                if(tag.equals("layout/adapter_baidumap_list_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_baidumap_list;
                }
                break;
            }
            case -1522562981: {
                if(tag.equals("layout/fragment_note_questions_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_note_questions;
                }
                break;
            }
            case -1521455648: {
                if(tag.equals("layout/activity_appointment_form_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_form;
                }
                break;
            }
            case -1506729838: {
                if(tag.equals("layout/adapter_baidumap_search_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_baidumap_search_item;
                }
                break;
            }
            case -1497523580: {
                if(tag.equals("layout/common_tip_popup_window_layout_0")) {
                    return cn.fenrivo.blood.R.layout.common_tip_popup_window_layout;
                }
                break;
            }
            case -1494873730: {
                if(tag.equals("layout/activity_blood_square_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_square;
                }
                break;
            }
            case -1483027163: {
                if(tag.equals("layout/app_map_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.app_map_activity_layout;
                }
                break;
            }
            case -1482671881: {
                if(tag.equals("layout/adapter_circle_topic_select_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_topic_select;
                }
                break;
            }
            case -1470342162: {
                if(tag.equals("layout/adapter_blood_points_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_points;
                }
                break;
            }
            // This label and the next are close in value, yet their tags,
            // blood_point_list_tag_item_layout and activity_circle_message_list, share nothing.
            // Nearness in hash order says nothing about names, so finding a tag's block means
            // searching for the tag text, not guessing a position from its name.
            case -1455477894: {
                if(tag.equals("layout/blood_point_list_tag_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.blood_point_list_tag_item_layout;
                }
                break;
            }
            case -1455190613: {
                if(tag.equals("layout/activity_circle_message_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_circle_message_list;
                }
                break;
            }
            case -1449684127: {
                if(tag.equals("layout/activity_test_nrecyclerview_0")) {
                    return cn.fenrivo.blood.R.layout.activity_test_nrecyclerview;
                }
                break;
            }
            case -1448066912: {
                if(tag.equals("layout/activity_note_print_success_0")) {
                    return cn.fenrivo.blood.R.layout.activity_note_print_success;
                }
                break;
            }
            case -1417414393: {
                if(tag.equals("layout/activity_reset_password_0")) {
                    return cn.fenrivo.blood.R.layout.activity_reset_password;
                }
                break;
            }
            // "layout/activity_setting_0" is tested only here. "layout/activity_setting_safekey_0"
            // and "layout/activity_setting_safekeystate_0" have their own blocks elsewhere, so a
            // longer tag starting with this one is never caught by this block.
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return cn.fenrivo.blood.R.layout.activity_setting;
                }
                break;
            }
            case -1395197586: {
                if(tag.equals("layout/view_type_empty_0")) {
                    return cn.fenrivo.blood.R.layout.view_type_empty;
                }
                break;
            }
            case -1389852700: {
                if(tag.equals("layout/fragment_my_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_my_layout;
                }
                break;
            }
            case -1380592997: {
                if(tag.equals("layout/activity_my_honor_approve_to_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_honor_approve_to;
                }
                break;
            }
            case -1334248043: {
                if(tag.equals("layout/activity_appointment_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_main;
                }
                break;
            }
            case -1304523679: {
                if(tag.equals("layout/activity_appointment_info_edit_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_info_edit;
                }
                break;
            }
            case -1283999150: {
                if(tag.equals("layout/control_grid_textview_four_0")) {
                    return cn.fenrivo.blood.R.layout.control_grid_textview_four;
                }
                break;
            }
            case -1259218067: {
                if(tag.equals("layout/activity_appointment_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_detail;
                }
                break;
            }
            case -1250800937: {
                if(tag.equals("layout/control_radiobutton_0")) {
                    return cn.fenrivo.blood.R.layout.control_radiobutton;
                }
                break;
            }
            case -1225477322: {
                if(tag.equals("layout/adapter_notice_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_notice_item;
                }
                break;
            }
            case -1214059664: {
                if(tag.equals("layout/activity_report_0")) {
                    return cn.fenrivo.blood.R.layout.activity_report;
                }
                break;
            }
            case -1178764524: {
                if(tag.equals("layout/fragment_find_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_find;
                }
                break;
            }
            case -1177626956: {
                if(tag.equals("layout/activity_blood_square_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_square_detail;
                }
                break;
            }
            case -1171885854: {
                if(tag.equals("layout/adapter_volunteer_service_time_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_volunteer_service_time_item;
                }
                break;
            }
            case -1139451899: {
                if(tag.equals("layout/activity_newlogin_0")) {
                    return cn.fenrivo.blood.R.layout.activity_newlogin;
                }
                break;
            }
            case -1122809831: {
                if(tag.equals("layout/activity_result_0")) {
                    return cn.fenrivo.blood.R.layout.activity_result;
                }
                break;
            }
            case -1119819880: {
                if(tag.equals("layout/adapter_note_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_note;
                }
                break;
            }
            case -1115993926: {
                if(tag.equals("layout/fragment_home_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_home;
                }
                break;
            }
            case -1110717122: {
                if(tag.equals("layout/adapter_appointment_select_blood_type_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_select_blood_type;
                }
                break;
            }
            case -1105209023: {
                if(tag.equals("layout/activity_detail_header_0")) {
                    return cn.fenrivo.blood.R.layout.activity_detail_header;
                }
                break;
            }
            case -1097802466: {
                if(tag.equals("layout/activity_imageshow_0")) {
                    return cn.fenrivo.blood.R.layout.activity_imageshow;
                }
                break;
            }
            case -1092652492: {
                if(tag.equals("layout/adapter_appointment_receipt_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_receipt;
                }
                break;
            }
            case -1089854681: {
                if(tag.equals("layout/home_fragment_hot_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.home_fragment_hot_header_layout;
                }
                break;
            }
            case -1073626628: {
                if(tag.equals("layout/view_note_question_item_head_0")) {
                    return cn.fenrivo.blood.R.layout.view_note_question_item_head;
                }
                break;
            }
            case -1059162225: {
                if(tag.equals("layout/blood_point_map_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.blood_point_map_activity_layout;
                }
                break;
            }
            case -1053323056: {
                if(tag.equals("layout/activity_question_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_question_detail;
                }
                break;
            }
            case -1045346022: {
                if(tag.equals("layout/search_history_adapter_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.search_history_adapter_item_layout;
                }
                break;
            }
            case -1026272805: {
                if(tag.equals("layout/headview_appointment_0")) {
                    return cn.fenrivo.blood.R.layout.headview_appointment;
                }
                break;
            }
            // The five step tags differ only in the digit, which sits two characters before the
            // end. In String.hashCode that character is multiplied by 31 squared, 961. Each next
            // step's label is therefore exactly 961 higher: -1024436302, -1024435341, -1024434380,
            // -1024433419 and -1024432458 for steps 1 to 5.
            case -1024436302: {
                if(tag.equals("layout/viewpager_notes_step1_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_notes_step1;
                }
                break;
            }
            case -1024435341: {
                if(tag.equals("layout/viewpager_notes_step2_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_notes_step2;
                }
                break;
            }
            case -1024434380: {
                if(tag.equals("layout/viewpager_notes_step3_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_notes_step3;
                }
                break;
            }
            case -1024433419: {
                if(tag.equals("layout/viewpager_notes_step4_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_notes_step4;
                }
                break;
            }
            // The last of the five step blocks. A sixth step tag,
            // "layout/viewpager_notes_step6_0", would hash 961 above this label, to -1024431497,
            // and would need its own block placed in ascending order, plus a matching case in
            // getDataBinder.
            case -1024432458: {
                if(tag.equals("layout/viewpager_notes_step5_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_notes_step5;
                }
                break;
            }
            case -1010752161: {
                if(tag.equals("layout/view_circle_like_ll_0")) {
                    return cn.fenrivo.blood.R.layout.view_circle_like_ll;
                }
                break;
            }
            case -1005680253: {
                if(tag.equals("layout/fragment_today_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_layout;
                }
                break;
            }
            case -993739116: {
                if(tag.equals("layout/activity_appointment_receipt_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_receipt_detail;
                }
                break;
            }
            case -989022034: {
                if(tag.equals("layout/adapter_ticket_has_used_list_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_ticket_has_used_list;
                }
                break;
            }
            case -986537869: {
                if(tag.equals("layout/adapter_donation_certification_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_donation_certification;
                }
                break;
            }
            case -971518971: {
                if(tag.equals("layout/adapter_liuyingqiang_city_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_liuyingqiang_city;
                }
                break;
            }
            case -960972626: {
                if(tag.equals("layout/activity_blood_query_entrance_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_query_entrance;
                }
                break;
            }
            case -957295560: {
                if(tag.equals("layout/adapter_test_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_test;
                }
                break;
            }
            case -954679752: {
                if(tag.equals("layout/adapter_user_lable_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_user_lable;
                }
                break;
            }
            case -936599263: {
                if(tag.equals("layout/activity_camera_0")) {
                    return cn.fenrivo.blood.R.layout.activity_camera;
                }
                break;
            }
            case -919811556: {
                if(tag.equals("layout/ss_notes_success_0")) {
                    return cn.fenrivo.blood.R.layout.ss_notes_success;
                }
                break;
            }
            case -914162912: {
                if(tag.equals("layout/image_show_for_viewpager_0")) {
                    return cn.fenrivo.blood.R.layout.image_show_for_viewpager;
                }
                break;
            }
            case -899289927: {
                if(tag.equals("layout/dlg_volunteer_qrcode_0")) {
                    return cn.fenrivo.blood.R.layout.dlg_volunteer_qrcode;
                }
                break;
            }
            case -858464557: {
                if(tag.equals("layout/activity_my_honor_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_honor;
                }
                break;
            }
            case -852878163: {
                if(tag.equals("layout/item_hot_top_0")) {
                    return cn.fenrivo.blood.R.layout.item_hot_top;
                }
                break;
            }
            case -828759817: {
                if(tag.equals("layout/fragment_find_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_find_layout;
                }
                break;
            }
            case -825402794: {
                if(tag.equals("layout/viewpager_blood_volume_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_blood_volume;
                }
                break;
            }
            case -818043404: {
                if(tag.equals("layout/sample_recycler_item_0")) {
                    return cn.fenrivo.blood.R.layout.sample_recycler_item;
                }
                break;
            }
            case -811344666: {
                if(tag.equals("layout/activity_query_blood_result_no_donation_0")) {
                    return cn.fenrivo.blood.R.layout.activity_query_blood_result_no_donation;
                }
                break;
            }
            case -788428175: {
                if(tag.equals("layout/header_volunteer_worktime_0")) {
                    return cn.fenrivo.blood.R.layout.header_volunteer_worktime;
                }
                break;
            }
            case -784727172: {
                if(tag.equals("layout/viewpager_ranking_blood_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_ranking_blood;
                }
                break;
            }
            case -780867252: {
                if(tag.equals("layout/header_donation_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.header_donation_footmark;
                }
                break;
            }
            case -769904908: {
                if(tag.equals("layout/activity_square_start_activity_0")) {
                    return cn.fenrivo.blood.R.layout.activity_square_start_activity;
                }
                break;
            }
            case -721584627: {
                if(tag.equals("layout/activity_circle_liked_user_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_circle_liked_user_list;
                }
                break;
            }
            case -719847402: {
                if(tag.equals("layout/activity_blood_query_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_query_list;
                }
                break;
            }
            case -691377564: {
                if(tag.equals("layout/activity_medal_adapter_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_medal_adapter_item_layout;
                }
                break;
            }
            case -685606504: {
                if(tag.equals("layout/activity_update_binding_cellphone_0")) {
                    return cn.fenrivo.blood.R.layout.activity_update_binding_cellphone;
                }
                break;
            }
            case -677896359: {
                if(tag.equals("layout/activity_image_show_super_0")) {
                    return cn.fenrivo.blood.R.layout.activity_image_show_super;
                }
                break;
            }
            case -669505399: {
                if(tag.equals("layout/activity_setting_safekey_0")) {
                    return cn.fenrivo.blood.R.layout.activity_setting_safekey;
                }
                break;
            }
            case -650200231: {
                if(tag.equals("layout/activity_blood_footmark_supporter_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_footmark_supporter;
                }
                break;
            }
            case -630107384: {
                if(tag.equals("layout/adapter_news_photo_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_news_photo_item;
                }
                break;
            }
            case -622876727: {
                if(tag.equals("layout/header_choose_hot_city_0")) {
                    return cn.fenrivo.blood.R.layout.header_choose_hot_city;
                }
                break;
            }
            case -616954142: {
                if(tag.equals("layout/confirm_reminder_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.confirm_reminder_activity_layout;
                }
                break;
            }
            case -604743727: {
                if(tag.equals("layout/ss_notes_healthy_question_0")) {
                    return cn.fenrivo.blood.R.layout.ss_notes_healthy_question;
                }
                break;
            }
            case -584806071: {
                if(tag.equals("layout/activity_blood_query_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_query_detail;
                }
                break;
            }
            case -580044914: {
                if(tag.equals("layout/activity_donation_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.activity_donation_footmark;
                }
                break;
            }
            case -578711925: {
                if(tag.equals("layout/activity_map_places_0")) {
                    return cn.fenrivo.blood.R.layout.activity_map_places;
                }
                break;
            }
            case -571034754: {
                if(tag.equals("layout/adapter_liuyingqiang_country_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_liuyingqiang_country;
                }
                break;
            }
            case -564041204: {
                if(tag.equals("layout/pw_blood_station_filter_0")) {
                    return cn.fenrivo.blood.R.layout.pw_blood_station_filter;
                }
                break;
            }
            case -563076336: {
                if(tag.equals("layout/activity_home_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_home_layout;
                }
                break;
            }
            case -519167360: {
                if(tag.equals("layout/comment_layout_0")) {
                    return cn.fenrivo.blood.R.layout.comment_layout;
                }
                break;
            }
            case -519143442: {
                if(tag.equals("layout/activity_medal_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_medal_layout;
                }
                break;
            }
            case -512100440: {
                if(tag.equals("layout/popwindow_blood_query_faq_0")) {
                    return cn.fenrivo.blood.R.layout.popwindow_blood_query_faq;
                }
                break;
            }
            case -509195086: {
                if(tag.equals("layout/activity_my_datas_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_datas;
                }
                break;
            }
            case -483279655: {
                if(tag.equals("layout/activity_choose_city_0")) {
                    return cn.fenrivo.blood.R.layout.activity_choose_city;
                }
                break;
            }
            case -471833867: {
                if(tag.equals("layout/activity_notes_print_0")) {
                    return cn.fenrivo.blood.R.layout.activity_notes_print;
                }
                break;
            }
            case -469623449: {
                if(tag.equals("layout/adapter_integral_history_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_integral_history;
                }
                break;
            }
            case -454495624: {
                if(tag.equals("layout/control_blood_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.control_blood_footmark;
                }
                break;
            }
            case -435659736: {
                if(tag.equals("layout/activity_select_topic_0")) {
                    return cn.fenrivo.blood.R.layout.activity_select_topic;
                }
                break;
            }
            case -424444067: {
                if(tag.equals("layout/blood_map_fragment_layout_0")) {
                    return cn.fenrivo.blood.R.layout.blood_map_fragment_layout;
                }
                break;
            }
            case -419895208: {
                if(tag.equals("layout/viewpager_ticket_not_used_list_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_ticket_not_used_list;
                }
                break;
            }
            case -413028413: {
                if(tag.equals("layout/activity_hot_topic_0")) {
                    return cn.fenrivo.blood.R.layout.activity_hot_topic;
                }
                break;
            }
            case -402463591: {
                if(tag.equals("layout/activity_picture_frame_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_picture_frame_layout;
                }
                break;
            }
            case -400635500: {
                if(tag.equals("layout/adapter_nomal_question_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_nomal_question;
                }
                break;
            }
            case -389331767: {
                if(tag.equals("layout/include_header_viewpager_twobutton_head_0")) {
                    return cn.fenrivo.blood.R.layout.include_header_viewpager_twobutton_head;
                }
                break;
            }
            case -352454837: {
                if(tag.equals("layout/fragment_today_doing_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_doing_layout;
                }
                break;
            }
            case -345012766: {
                if(tag.equals("layout/postpone_reminder_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.postpone_reminder_activity_layout;
                }
                break;
            }
            case -320545180: {
                if(tag.equals("layout/pw_note_agreee_0")) {
                    return cn.fenrivo.blood.R.layout.pw_note_agreee;
                }
                break;
            }
            case -294147229: {
                if(tag.equals("layout/adapter_bloodsquare_newactivity_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_bloodsquare_newactivity;
                }
                break;
            }
            case -288620038: {
                if(tag.equals("layout/viewpager_register_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_register;
                }
                break;
            }
            case -286531163: {
                if(tag.equals("layout/activity_appointment_station_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_station_list;
                }
                break;
            }
            case -260179715: {
                if(tag.equals("layout/control_choose_city_0")) {
                    return cn.fenrivo.blood.R.layout.control_choose_city;
                }
                break;
            }
            case -259002280: {
                if(tag.equals("layout/activity_blood_query_list_header_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_query_list_header;
                }
                break;
            }
            case -255355789: {
                if(tag.equals("layout/activity_notes_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_notes_main;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return cn.fenrivo.blood.R.layout.activity_login;
                }
                break;
            }
            case -232303126: {
                if(tag.equals("layout/other_notification_fragment_layout_0")) {
                    return cn.fenrivo.blood.R.layout.other_notification_fragment_layout;
                }
                break;
            }
            case -187063736: {
                if(tag.equals("layout/adapter_circle_liked_user_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_liked_user;
                }
                break;
            }
            case -185978393: {
                if(tag.equals("layout/adapter_blood_point_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_point;
                }
                break;
            }
            case -154555852: {
                if(tag.equals("layout/viewpager_login_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_login;
                }
                break;
            }
            case -122828763: {
                if(tag.equals("layout/activity_comment_0")) {
                    return cn.fenrivo.blood.R.layout.activity_comment;
                }
                break;
            }
            case -104451472: {
                if(tag.equals("layout/adapter_appointment_data_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_data;
                }
                break;
            }
            case -69597737: {
                if(tag.equals("layout/adapter_integral_history_year_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_integral_history_year;
                }
                break;
            }
            case -67297112: {
                if(tag.equals("layout/activity_selfinfo_setkey_0")) {
                    return cn.fenrivo.blood.R.layout.activity_selfinfo_setkey;
                }
                break;
            }
            case -40839713: {
                if(tag.equals("layout/adapter_home_hot_topic_image_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_home_hot_topic_image;
                }
                break;
            }
            case -30541517: {
                if(tag.equals("layout/adapter_donation_nearby_search_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_donation_nearby_search_item;
                }
                break;
            }
            case -28829500: {
                if(tag.equals("layout/activity_reg_login_0")) {
                    return cn.fenrivo.blood.R.layout.activity_reg_login;
                }
                break;
            }
            case -8510301: {
                if(tag.equals("layout/activity_donation_history_0")) {
                    return cn.fenrivo.blood.R.layout.activity_donation_history;
                }
                break;
            }
            // Labels carry no meaning beyond being hash values. This one and the next lie close to
            // zero, and their signs differ, purely as a result of the arithmetic. Sign and size
            // give no hint about the tag or layout behind a block.
            case -719769: {
                if(tag.equals("layout/activity_donor_certification_0")) {
                    return cn.fenrivo.blood.R.layout.activity_donor_certification;
                }
                break;
            }
            case 369922: {
                if(tag.equals("layout/activity_donation_serial_certification_0")) {
                    return cn.fenrivo.blood.R.layout.activity_donation_serial_certification;
                }
                break;
            }
            case 8375989: {
                if(tag.equals("layout/adapter_lyq_comments_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_lyq_comments;
                }
                break;
            }
            case 13028114: {
                if(tag.equals("layout/activity_ticket_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_ticket_main;
                }
                break;
            }
            case 14523061: {
                if(tag.equals("layout/include_image_top_link_0")) {
                    return cn.fenrivo.blood.R.layout.include_image_top_link;
                }
                break;
            }
            case 53339860: {
                if(tag.equals("layout/activity_set_password_0")) {
                    return cn.fenrivo.blood.R.layout.activity_set_password;
                }
                break;
            }
            case 54034581: {
                if(tag.equals("layout/activity_query_blood_result_0")) {
                    return cn.fenrivo.blood.R.layout.activity_query_blood_result;
                }
                break;
            }
            case 63104281: {
                if(tag.equals("layout/adapter_volunteer_worktime_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_volunteer_worktime;
                }
                break;
            }
            case 75654014: {
                if(tag.equals("layout/activity_bloodsquare_new_0")) {
                    return cn.fenrivo.blood.R.layout.activity_bloodsquare_new;
                }
                break;
            }
            case 90371284: {
                if(tag.equals("layout/adapter_circle_header_image_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_header_image;
                }
                break;
            }
            case 95280539: {
                if(tag.equals("layout/adapter_news_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_news_item;
                }
                break;
            }
            case 95821548: {
                if(tag.equals("layout/ss_notes_print_record_0")) {
                    return cn.fenrivo.blood.R.layout.ss_notes_print_record;
                }
                break;
            }
            case 101948381: {
                if(tag.equals("layout/adapter_ranking_volunteer_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_ranking_volunteer;
                }
                break;
            }
            case 131958372: {
                if(tag.equals("layout/adapter_appointment_list_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_list;
                }
                break;
            }
            case 141931485: {
                if(tag.equals("layout/viewpager_ticket_webview_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_ticket_webview;
                }
                break;
            }
            case 142309919: {
                if(tag.equals("layout/viewpager_plate_blood_volume_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_plate_blood_volume;
                }
                break;
            }
            case 151294245: {
                if(tag.equals("layout/activity_my_honor_approve_success_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_honor_approve_success;
                }
                break;
            }
            case 151496258: {
                if(tag.equals("layout/viewpager_appointment_whole_blood_list_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_appointment_whole_blood_list;
                }
                break;
            }
            case 172029920: {
                if(tag.equals("layout/activity_blood_foot_info_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_foot_info;
                }
                break;
            }
            case 184652371: {
                if(tag.equals("layout/activity_article_list_more_0")) {
                    return cn.fenrivo.blood.R.layout.activity_article_list_more;
                }
                break;
            }
            case 193010522: {
                if(tag.equals("layout/fragment_news_list_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_news_list_layout;
                }
                break;
            }
            case 196492849: {
                if(tag.equals("layout/activity_account_settings_0")) {
                    return cn.fenrivo.blood.R.layout.activity_account_settings;
                }
                break;
            }
            case 205559133: {
                if(tag.equals("layout/adapter_news_more_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_news_more;
                }
                break;
            }
            case 230805574: {
                if(tag.equals("layout/activity_volunteer_apply_form_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_apply_form;
                }
                break;
            }
            case 233081752: {
                if(tag.equals("layout/pw_appointment_show_tips_0")) {
                    return cn.fenrivo.blood.R.layout.pw_appointment_show_tips;
                }
                break;
            }
            case 234236798: {
                if(tag.equals("layout/adapter_circle_message_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_message;
                }
                break;
            }
            case 237603203: {
                if(tag.equals("layout/fragment_today_dynamic_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_dynamic_layout;
                }
                break;
            }
            case 280545749: {
                if(tag.equals("layout/data_imageselector_item_image_0")) {
                    return cn.fenrivo.blood.R.layout.data_imageselector_item_image;
                }
                break;
            }
            case 295882673: {
                if(tag.equals("layout/activity_medal_grid_adapter_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_medal_grid_adapter_item_layout;
                }
                break;
            }
            case 320527797: {
                if(tag.equals("layout/activity_blood_query_servicescore_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_query_servicescore;
                }
                break;
            }
            case 350006122: {
                if(tag.equals("layout/ss_activity_viewpager_notes_form_0")) {
                    return cn.fenrivo.blood.R.layout.ss_activity_viewpager_notes_form;
                }
                break;
            }
            case 360798419: {
                if(tag.equals("layout/adapter_appointment_time_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_time;
                }
                break;
            }
            case 383241019: {
                if(tag.equals("layout/dlg_note_print_card_0")) {
                    return cn.fenrivo.blood.R.layout.dlg_note_print_card;
                }
                break;
            }
            case 386050569: {
                if(tag.equals("layout/activity_query_blood_0")) {
                    return cn.fenrivo.blood.R.layout.activity_query_blood;
                }
                break;
            }
            case 393778977: {
                if(tag.equals("layout/activity_lyq_country_0")) {
                    return cn.fenrivo.blood.R.layout.activity_lyq_country;
                }
                break;
            }
            case 396170950: {
                if(tag.equals("layout/adapter_blood_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_footmark;
                }
                break;
            }
            case 411985493: {
                if(tag.equals("layout/control_blood_amount_0")) {
                    return cn.fenrivo.blood.R.layout.control_blood_amount;
                }
                break;
            }
            case 414498291: {
                if(tag.equals("layout/activity_forget_password_0")) {
                    return cn.fenrivo.blood.R.layout.activity_forget_password;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_main;
                }
                break;
            }
            case 436872923: {
                if(tag.equals("layout/view_no_internet_0")) {
                    return cn.fenrivo.blood.R.layout.view_no_internet;
                }
                break;
            }
            case 439603328: {
                if(tag.equals("layout/activity_square_start_success_0")) {
                    return cn.fenrivo.blood.R.layout.activity_square_start_success;
                }
                break;
            }
            case 458190859: {
                if(tag.equals("layout/fragment_query_blood_serial_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_query_blood_serial;
                }
                break;
            }
            case 470980907: {
                if(tag.equals("layout/doing_fragment_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.doing_fragment_header_layout;
                }
                break;
            }
            // "layout/activity_appointment_0" is matched only in full. Tags such as
            // "layout/activity_appointment_main_0" start with the same text but hash elsewhere,
            // and even a hash match here would fail the exact equals test.
            case 479458021: {
                if(tag.equals("layout/activity_appointment_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment;
                }
                break;
            }
            case 494798121: {
                if(tag.equals("layout/adapter_activity_square_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_activity_square;
                }
                break;
            }
            case 523283435: {
                if(tag.equals("layout/activity_lyq_detail_headerview_0")) {
                    return cn.fenrivo.blood.R.layout.activity_lyq_detail_headerview;
                }
                break;
            }
            case 540433289: {
                if(tag.equals("layout/adapter_message_notification_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_message_notification;
                }
                break;
            }
            case 542101604: {
                if(tag.equals("layout/adapter_circle_topic_essay_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_topic_essay;
                }
                break;
            }
            case 544666880: {
                if(tag.equals("layout/activity_message_notification_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_message_notification_list;
                }
                break;
            }
            case 564139344: {
                if(tag.equals("layout/activity_volunteer_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer;
                }
                break;
            }
            case 594254136: {
                if(tag.equals("layout/viewpager_baidumap_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_baidumap;
                }
                break;
            }
            case 612364200: {
                if(tag.equals("layout/common_popup_window_layout_0")) {
                    return cn.fenrivo.blood.R.layout.common_popup_window_layout;
                }
                break;
            }
            case 632644950: {
                if(tag.equals("layout/picture_frame_grid_adapter_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.picture_frame_grid_adapter_item_layout;
                }
                break;
            }
            case 654977490: {
                if(tag.equals("layout/adapter_lyq_detail_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_lyq_detail;
                }
                break;
            }
            case 669015647: {
                if(tag.equals("layout/activity_verify_login_0")) {
                    return cn.fenrivo.blood.R.layout.activity_verify_login;
                }
                break;
            }
            case 672962453: {
                if(tag.equals("layout/fragment_today_home_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_home_header_layout;
                }
                break;
            }
            case 673105788: {
                if(tag.equals("layout/ss_notes_blood_interval_date_0")) {
                    return cn.fenrivo.blood.R.layout.ss_notes_blood_interval_date;
                }
                break;
            }
            case 680910878: {
                if(tag.equals("layout/adapter_home_hot_aly_image_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_home_hot_aly_image;
                }
                break;
            }
            case 684015094: {
                if(tag.equals("layout/my_favorite_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.my_favorite_activity_layout;
                }
                break;
            }
            case 685065063: {
                if(tag.equals("layout/adapter_ticket_not_used_list_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_ticket_not_used_list;
                }
                break;
            }
            case 685496519: {
                if(tag.equals("layout/viewpager_baidumap_list_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_baidumap_list;
                }
                break;
            }
            case 692572537: {
                if(tag.equals("layout/adapter_dynamic_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_dynamic_item;
                }
                break;
            }
            case 710795724: {
                if(tag.equals("layout/activity_my_certification_info_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_certification_info;
                }
                break;
            }
            case 730527642: {
                if(tag.equals("layout/fragment_action_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_action_layout;
                }
                break;
            }
            case 734538319: {
                if(tag.equals("layout/activity_blood_square_my_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_square_my;
                }
                break;
            }
            case 738221145: {
                if(tag.equals("layout/fragment_shome_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_shome;
                }
                break;
            }
            case 739544124: {
                if(tag.equals("layout/activity_ranking_0")) {
                    return cn.fenrivo.blood.R.layout.activity_ranking;
                }
                break;
            }
            case 743738913: {
                if(tag.equals("layout/adapter_choose_hot_city_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_choose_hot_city;
                }
                break;
            }
            case 745828053: {
                if(tag.equals("layout/common_not_data_layout_0")) {
                    return cn.fenrivo.blood.R.layout.common_not_data_layout;
                }
                break;
            }
            case 752716506: {
                if(tag.equals("layout/activity_medal_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_medal_header_layout;
                }
                break;
            }
            case 755943961: {
                if(tag.equals("layout/adapter_volunteer_service_adress_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_volunteer_service_adress_item;
                }
                break;
            }
            case 758349799: {
                if(tag.equals("layout/popwindow_home_start_ads_0")) {
                    return cn.fenrivo.blood.R.layout.popwindow_home_start_ads;
                }
                break;
            }
            case 776846712: {
                if(tag.equals("layout/dlg_tips_single_btn_0")) {
                    return cn.fenrivo.blood.R.layout.dlg_tips_single_btn;
                }
                break;
            }
            case 798250004: {
                if(tag.equals("layout/activity_notice_0")) {
                    return cn.fenrivo.blood.R.layout.activity_notice;
                }
                break;
            }
            case 824279563: {
                if(tag.equals("layout/activity_blood_donation_reminder_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_donation_reminder_layout;
                }
                break;
            }
            case 826746461: {
                if(tag.equals("layout/activity_blood_station_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_station_detail;
                }
                break;
            }
            case 840680011: {
                if(tag.equals("layout/adapter_facility_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_facility_item;
                }
                break;
            }
            case 841737071: {
                if(tag.equals("layout/activity_phone_certification_0")) {
                    return cn.fenrivo.blood.R.layout.activity_phone_certification;
                }
                break;
            }
            case 853099607: {
                if(tag.equals("layout/communication_circle_notification_fragment_layout_0")) {
                    return cn.fenrivo.blood.R.layout.communication_circle_notification_fragment_layout;
                }
                break;
            }
            case 869730079: {
                if(tag.equals("layout/adapter_blood_query_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_query;
                }
                break;
            }
            case 878316093: {
                if(tag.equals("layout/dlg_app_update_0")) {
                    return cn.fenrivo.blood.R.layout.dlg_app_update;
                }
                break;
            }
            case 894461150: {
                if(tag.equals("layout/activity_volunteer_approve_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_approve;
                }
                break;
            }
            case 898253634: {
                if(tag.equals("layout/activity_lyq_city_0")) {
                    return cn.fenrivo.blood.R.layout.activity_lyq_city;
                }
                break;
            }
            case 909282642: {
                if(tag.equals("layout/adapter_wechat_binding_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_wechat_binding;
                }
                break;
            }
            case 912207959: {
                if(tag.equals("layout/activity_wechat_binding_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_wechat_binding_list;
                }
                break;
            }
            case 914757987: {
                if(tag.equals("layout/header_test_nrecyclerview_0")) {
                    return cn.fenrivo.blood.R.layout.header_test_nrecyclerview;
                }
                break;
            }
            case 916362767: {
                if(tag.equals("layout/viewpager_images_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_images;
                }
                break;
            }
            case 928997846: {
                if(tag.equals("layout/activity_bloodhistory_0")) {
                    return cn.fenrivo.blood.R.layout.activity_bloodhistory;
                }
                break;
            }
            case 929842054: {
                if(tag.equals("layout/ss_activity_notes_begin_0")) {
                    return cn.fenrivo.blood.R.layout.ss_activity_notes_begin;
                }
                break;
            }
            case 961057190: {
                if(tag.equals("layout/activity_contact_0")) {
                    return cn.fenrivo.blood.R.layout.activity_contact;
                }
                break;
            }
            case 987759594: {
                if(tag.equals("layout/activity_nomal_question_0")) {
                    return cn.fenrivo.blood.R.layout.activity_nomal_question;
                }
                break;
            }
            case 996016687: {
                if(tag.equals("layout/activity_footmark_cover_0")) {
                    return cn.fenrivo.blood.R.layout.activity_footmark_cover;
                }
                break;
            }
            case 1042029098: {
                if(tag.equals("layout/activity_setting_safekeystate_0")) {
                    return cn.fenrivo.blood.R.layout.activity_setting_safekeystate;
                }
                break;
            }
            case 1047954572: {
                if(tag.equals("layout/viewpager_ranking_volunteer_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_ranking_volunteer;
                }
                break;
            }
            case 1047996125: {
                if(tag.equals("layout/home_quick_entry_adapter_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.home_quick_entry_adapter_item_layout;
                }
                break;
            }
            case 1053043189: {
                if(tag.equals("layout/activity_circle_post_0")) {
                    return cn.fenrivo.blood.R.layout.activity_circle_post;
                }
                break;
            }
            case 1067861089: {
                if(tag.equals("layout/adapter_choose_lvitem_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_choose_lvitem;
                }
                break;
            }
            case 1124219274: {
                if(tag.equals("layout/activity_appointment_readme_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_readme;
                }
                break;
            }
            case 1136259668: {
                if(tag.equals("layout/activity_communication_circle_user_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_user_header_layout;
                }
                break;
            }
            case 1142097007: {
                if(tag.equals("layout/activity_volunteer_worktime_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_worktime;
                }
                break;
            }
            case 1172093490: {
                if(tag.equals("layout/activity_my_certifications_0")) {
                    return cn.fenrivo.blood.R.layout.activity_my_certifications;
                }
                break;
            }
            case 1174656151: {
                if(tag.equals("layout/activity_blood_approve_form_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_approve_form;
                }
                break;
            }
            case 1180116545: {
                if(tag.equals("layout/activity_communication_circle_list_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_list_layout;
                }
                break;
            }
            case 1208509064: {
                if(tag.equals("layout/fragment_photo_wall_main_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_photo_wall_main;
                }
                break;
            }
            case 1212791062: {
                if(tag.equals("layout/activity_appointment_identity_info_edit_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_identity_info_edit;
                }
                break;
            }
            case 1234000847: {
                if(tag.equals("layout/viewpager_appointment_me_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_appointment_me;
                }
                break;
            }
            case 1243217946: {
                if(tag.equals("layout/activity_communication_circle_detail_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_detail_header_layout;
                }
                break;
            }
            case 1248781851: {
                if(tag.equals("layout/adapter_appointment_date_info_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_date_info;
                }
                break;
            }
            case 1249061262: {
                if(tag.equals("layout/pw_appointment_select_area_0")) {
                    return cn.fenrivo.blood.R.layout.pw_appointment_select_area;
                }
                break;
            }
            case 1255402365: {
                if(tag.equals("layout/adapter_photo_wall_comment_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_photo_wall_comment;
                }
                break;
            }
            case 1268295072: {
                if(tag.equals("layout/activity_newsdetail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_newsdetail;
                }
                break;
            }
            case 1275038617: {
                if(tag.equals("layout/pw_note_readme_0")) {
                    return cn.fenrivo.blood.R.layout.pw_note_readme;
                }
                break;
            }
            case 1279928397: {
                if(tag.equals("layout/medal_details_popup_window_layout_0")) {
                    return cn.fenrivo.blood.R.layout.medal_details_popup_window_layout;
                }
                break;
            }
            case 1296705474: {
                if(tag.equals("layout/adapter_page_entrance_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_page_entrance;
                }
                break;
            }
            case 1298230093: {
                if(tag.equals("layout/adapter_ranking_blood_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_ranking_blood;
                }
                break;
            }
            case 1351178128: {
                if(tag.equals("layout/adapter_circle_topic_more_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_circle_topic_more;
                }
                break;
            }
            case 1381166622: {
                if(tag.equals("layout/adapter_appointment_me_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_appointment_me;
                }
                break;
            }
            case 1396246631: {
                if(tag.equals("layout/fragment_action_grid_view_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_action_grid_view_item_layout;
                }
                break;
            }
            case 1420073584: {
                if(tag.equals("layout/activity_volunteer_apply_readme_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_apply_readme;
                }
                break;
            }
            case 1431436790: {
                if(tag.equals("layout/activity_capture_qrcode_ean_0")) {
                    return cn.fenrivo.blood.R.layout.activity_capture_qrcode_ean;
                }
                break;
            }
            case 1463872874: {
                if(tag.equals("layout/activity_appointment_my_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_my_detail;
                }
                break;
            }
            case 1465373718: {
                if(tag.equals("layout/show_local_image_activity_layout_0")) {
                    return cn.fenrivo.blood.R.layout.show_local_image_activity_layout;
                }
                break;
            }
            case 1476689811: {
                if(tag.equals("layout/fragment_today_home_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_today_home_layout;
                }
                break;
            }
            case 1478633421: {
                if(tag.equals("layout/adapter_donation_history_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_donation_history;
                }
                break;
            }
            case 1514969544: {
                if(tag.equals("layout/blood_donation_point_facilitie_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.blood_donation_point_facilitie_item_layout;
                }
                break;
            }
            case 1523691232: {
                if(tag.equals("layout/pw_appointment_select_blood_type_0")) {
                    return cn.fenrivo.blood.R.layout.pw_appointment_select_blood_type;
                }
                break;
            }
            case 1530923502: {
                if(tag.equals("layout/adapter_blood_station_filter_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_station_filter;
                }
                break;
            }
            case 1532632396: {
                if(tag.equals("layout/activity_baidumap_search_0")) {
                    return cn.fenrivo.blood.R.layout.activity_baidumap_search;
                }
                break;
            }
            case 1546675904: {
                if(tag.equals("layout/fragment_test_nrecyclerview_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_test_nrecyclerview;
                }
                break;
            }
            case 1585806566: {
                if(tag.equals("layout/activity_phone_verify_0")) {
                    return cn.fenrivo.blood.R.layout.activity_phone_verify;
                }
                break;
            }
            case 1635616076: {
                if(tag.equals("layout/adapter_facility_item_big_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_facility_item_big;
                }
                break;
            }
            case 1665220683: {
                if(tag.equals("layout/sample_recycler_layout_0")) {
                    return cn.fenrivo.blood.R.layout.sample_recycler_layout;
                }
                break;
            }
            case 1669004225: {
                if(tag.equals("layout/adapter_report_type_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_report_type;
                }
                break;
            }
            case 1677844630: {
                if(tag.equals("layout/adapter_city_letter_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_city_letter;
                }
                break;
            }
            case 1683169637: {
                if(tag.equals("layout/photo_wall_adapter_city_item_0")) {
                    return cn.fenrivo.blood.R.layout.photo_wall_adapter_city_item;
                }
                break;
            }
            case 1700480716: {
                if(tag.equals("layout/activity_photo_wall_detail_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_photo_wall_detail_layout;
                }
                break;
            }
            case 1758519614: {
                if(tag.equals("layout/activity_choose_certification_city_0")) {
                    return cn.fenrivo.blood.R.layout.activity_choose_certification_city;
                }
                break;
            }
            case 1766290443: {
                if(tag.equals("layout/adapter_test_nrecyclerview_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_test_nrecyclerview;
                }
                break;
            }
            case 1771744678: {
                if(tag.equals("layout/activity_safekey_setkey_0")) {
                    return cn.fenrivo.blood.R.layout.activity_safekey_setkey;
                }
                break;
            }
            case 1780400676: {
                if(tag.equals("layout/fragment_my_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_my_header_layout;
                }
                break;
            }
            case 1781197603: {
                if(tag.equals("layout/viewpager_appointment_receipt_0")) {
                    return cn.fenrivo.blood.R.layout.viewpager_appointment_receipt;
                }
                break;
            }
            case 1781534251: {
                if(tag.equals("layout/lyq_detail_for_viewpager_0")) {
                    return cn.fenrivo.blood.R.layout.lyq_detail_for_viewpager;
                }
                break;
            }
            case 1782405831: {
                if(tag.equals("layout/adapter_blood_points_imageshow_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_points_imageshow;
                }
                break;
            }
            case 1784566044: {
                if(tag.equals("layout/activity_blood_footmark_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_footmark;
                }
                break;
            }
            case 1816683904: {
                if(tag.equals("layout/activity_save_editinfo_0")) {
                    return cn.fenrivo.blood.R.layout.activity_save_editinfo;
                }
                break;
            }
            case 1824942318: {
                if(tag.equals("layout/viewstub_circle_imgbody_0")) {
                    return cn.fenrivo.blood.R.layout.viewstub_circle_imgbody;
                }
                break;
            }
            // This label and the next differ by only a few thousand but belong to unrelated tags.
            // The blocks are sorted by label, not by name, which is why the tag order here looks
            // random next to getDataBinder's alphabetical cases.
            case 1835588394: {
                if(tag.equals("layout/adapter_communication_circle_detail_item_layout_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_communication_circle_detail_item_layout;
                }
                break;
            }
            case 1835593574: {
                if(tag.equals("layout/activity_detail_imageshow_0")) {
                    return cn.fenrivo.blood.R.layout.activity_detail_imageshow;
                }
                break;
            }
            case 1842034620: {
                if(tag.equals("layout/photo_wall_select_city_0")) {
                    return cn.fenrivo.blood.R.layout.photo_wall_select_city;
                }
                break;
            }
            case 1850176072: {
                if(tag.equals("layout/adapter_thumbnail_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_thumbnail;
                }
                break;
            }
            case 1852437635: {
                if(tag.equals("layout/adapter_blood_footmark_supporter_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_footmark_supporter;
                }
                break;
            }
            case 1882866179: {
                if(tag.equals("layout/activity_update_cellphone_first_0")) {
                    return cn.fenrivo.blood.R.layout.activity_update_cellphone_first;
                }
                break;
            }
            case 1885652919: {
                if(tag.equals("layout/activity_appointment_select_date_0")) {
                    return cn.fenrivo.blood.R.layout.activity_appointment_select_date;
                }
                break;
            }
            case 1914305630: {
                if(tag.equals("layout/activity_blood_check_result_query_0")) {
                    return cn.fenrivo.blood.R.layout.activity_blood_check_result_query;
                }
                break;
            }
            case 1916260312: {
                if(tag.equals("layout/adapter_blood_pointsdetail_imageshow_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_blood_pointsdetail_imageshow;
                }
                break;
            }
            case 1922415735: {
                if(tag.equals("layout/footer_circle_message_list_0")) {
                    return cn.fenrivo.blood.R.layout.footer_circle_message_list;
                }
                break;
            }
            case 1931299045: {
                if(tag.equals("layout/view_note_question_item_0")) {
                    return cn.fenrivo.blood.R.layout.view_note_question_item;
                }
                break;
            }
            case 1942771962: {
                if(tag.equals("layout/include_header_0")) {
                    return cn.fenrivo.blood.R.layout.include_header;
                }
                break;
            }
            case 1951082783: {
                if(tag.equals("layout/activity_volunteer_apply_result_0")) {
                    return cn.fenrivo.blood.R.layout.activity_volunteer_apply_result;
                }
                break;
            }
            case 1967773221: {
                if(tag.equals("layout/adapter_choose_city_item_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_choose_city_item;
                }
                break;
            }
            case 1980725032: {
                if(tag.equals("layout/activity_integral_0")) {
                    return cn.fenrivo.blood.R.layout.activity_integral;
                }
                break;
            }
            case 1999218714: {
                if(tag.equals("layout/activity_dynamic_list_0")) {
                    return cn.fenrivo.blood.R.layout.activity_dynamic_list;
                }
                break;
            }
            case 2003335311: {
                if(tag.equals("layout/activity_user_lable_select_0")) {
                    return cn.fenrivo.blood.R.layout.activity_user_lable_select;
                }
                break;
            }
            case 2007600505: {
                if(tag.equals("layout/fragment_query_blood_phone_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_query_blood_phone;
                }
                break;
            }
            case 2008002855: {
                if(tag.equals("layout/activity_communication_circle_list_header_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_communication_circle_list_header_layout;
                }
                break;
            }
            case 2009401577: {
                if(tag.equals("layout/view_empty_0")) {
                    return cn.fenrivo.blood.R.layout.view_empty;
                }
                break;
            }
            case 2012344165: {
                if(tag.equals("layout/adapter_photo_wall_small_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_photo_wall_small;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return cn.fenrivo.blood.R.layout.activity_register;
                }
                break;
            }
            case 2014184231: {
                if(tag.equals("layout/activity_search_layout_0")) {
                    return cn.fenrivo.blood.R.layout.activity_search_layout;
                }
                break;
            }
            case 2028284076: {
                if(tag.equals("layout/activity_note_main_0")) {
                    return cn.fenrivo.blood.R.layout.activity_note_main;
                }
                break;
            }
            case 2030882132: {
                if(tag.equals("layout/adapter_choose_certification_city_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_choose_certification_city;
                }
                break;
            }
            case 2044877145: {
                if(tag.equals("layout/adapter_add_image_0")) {
                    return cn.fenrivo.blood.R.layout.adapter_add_image;
                }
                break;
            }
            case 2063221541: {
                if(tag.equals("layout/header_donation_history_0")) {
                    return cn.fenrivo.blood.R.layout.header_donation_history;
                }
                break;
            }
            case 2081024860: {
                if(tag.equals("layout/activity_bloodhistory_detail_0")) {
                    return cn.fenrivo.blood.R.layout.activity_bloodhistory_detail;
                }
                break;
            }
            case 2112173830: {
                if(tag.equals("layout/control_fragment_header_0")) {
                    return cn.fenrivo.blood.R.layout.control_fragment_header;
                }
                break;
            }
            // The largest label and the last block. Any tag whose hash lies outside the labels
            // listed, or that fails its block's equals test, falls to the return below.
            case 2137632440: {
                if(tag.equals("layout/fragment_note_form_0")) {
                    return cn.fenrivo.blood.R.layout.fragment_note_form;
                }
                break;
            }
        }
        // The shared not-found result, reached when no label matches or a block's equals fails. 0
        // is never an Android resource id, so it cannot be mistaken for a real layout, and it is
        // the same value returned for a null tag.
        return 0;
    }
    /**
     * Turns a numeric property id into its name by position in InnerBrLookup.sKeys. 0 gives
     * "_all", 1 gives "accessTokenModel" and 120 gives "wxUserPhoto". The table holds 121 names,
     * so 121 returns null, and so does -1, instead of an exception being thrown.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because Java arrays throw ArrayIndexOutOfBoundsException for a
        // negative index as well as for one at or past the length. Reading sKeys.length is also
        // the first use of InnerBrLookup, which is when its table is built.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The array is indexed directly, so each id's name depends only on its position. Inserting
        // or removing an entry shifts the name of every id after it.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A private static holder class. Java initializes a class on first use of one of its static
     * fields, so this array is created on the first convertBrIdToString call rather than when
     * DataBinderMapper loads. The JVM runs that initialization once, even when several threads
     * arrive at the same time.
     */
    private static class InnerBrLookup {
        /**
         * Entries are in ascending String order, with "_all" first because '_' sorts before
         * lower-case letters, and each entry's index is its id. Pairs such as isLike and isLiked,
         * imageUrl and imgUrl, and viewModel and viewModle are separate names with separate ids,
         * and each must keep its place.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"accessTokenModel"
            ,"accessTokenViewModel"
            ,"activity"
            ,"activityContent"
            ,"activityDetailViewModel"
            ,"activityNumber"
            ,"activityStatus"
            ,"activityTime"
            ,"activityType"
            ,"address"
            ,"age"
            ,"albumPhotoList"
            ,"appointTime"
            ,"authorityViewModel"
            ,"availableAppointCount"
            ,"baiduViewModel"
            ,"bloodPointDetailModel"
            ,"bloodPointMapViewModel"
            ,"bloodScoreViewModel"
            ,"bloodSquareMyActivityViewModel"
            ,"bloodStationPointFacilitieModel"
            ,"bloodType"
            ,"certified"
            ,"checkViewModel"
            ,"circleViewModel"
            ,"city"
            ,"color"
            ,"commentCount"
            ,"commontViewModel"
            ,"contentText"
            ,"creatTimeString"
            ,"data"
            ,"dateOfBirth"
            ,"defaultSubscribe"
            ,"description"
            ,"distance"
            ,"donationType"
            ,"education"
            ,"emptyModel"
            ,"enableAppointCount"
            ,"endTime"
            ,"essayLikesModels"
            ,"facilitieName"
            ,"facilitiesType"
            ,"flag"
            ,"fragment"
            ,"headerBarViewModel"
            ,"headerViewModel"
            ,"hints"
            ,"icon"
            ,"iconText"
            ,"id"
            ,"imageLinkViewModel"
            ,"imageUrl"
            ,"imgUrl"
            ,"index"
            ,"indexGroup"
            ,"indexItem"
            ,"initiatingTime"
            ,"innerPageUpdate"
            ,"intancance"
            ,"internetErrorModel"
            ,"isLike"
            ,"isLiked"
            ,"isSelect"
            ,"isShow"
            ,"isShowDate"
            ,"isShowInfo"
            ,"isShowIntervalView"
            ,"item"
            ,"joinInfo"
            ,"lastModifiedTimeString"
            ,"likeCount"
            ,"likeTimes"
            ,"livingCondition"
            ,"model"
            ,"name"
            ,"nationality"
            ,"notesViewModel"
            ,"otherData"
            ,"participateSum"
            ,"passed"
            ,"phoneNumber"
            ,"photoUrl"
            ,"pictureUrls"
            ,"playLimit"
            ,"pointDonateBlood"
            ,"pointId"
            ,"pointName"
            ,"postcode"
            ,"professional"
            ,"publicViewModel"
            ,"read"
            ,"readCount"
            ,"reportViewModel"
            ,"selected"
            ,"service"
            ,"sex"
            ,"shareCount"
            ,"showContent"
            ,"showDate"
            ,"soundUrl"
            ,"startTime"
            ,"status"
            ,"strList"
            ,"theme"
            ,"updateContent"
            ,"urlList"
            ,"userBadgeCount"
            ,"userName"
            ,"userPhoto"
            ,"userViewModel"
            ,"value"
            ,"view"
            ,"viewModel"
            ,"viewModle"
            ,"viewTag"
            ,"watchCount"
            ,"wxUserNickName"
            ,"wxUserPhoto"
        };
    }
}
