/*
 * Assigns each bindable property or layout variable name a fixed int id, consecutive from 0 to 120
 * in name order. The binding classes pass these ids to setVariable, notifyPropertyChanged and
 * onFieldChange to say which value changed. Names are compared only as ints, so no two constants
 * may share a value. A binding class and the model classes that notify it must use the same
 * constant for the same property.
 */
package cn.fenrivo.blood;

/**
 * Holds only public static final int constants, so each reference compiles to its literal number,
 * and callers keep the value they were compiled with until they are rebuilt.
 */
public class BR {
  /**
   * Id 0 is the wildcard: a notification carrying it means the whole observed object changed. The
   * onChange handlers in the binding classes turn it into the bit that makes every bound view be
   * recomputed.
   */
  public static final int _all = 0;

  public static final int accessTokenModel = 1;

  public static final int accessTokenViewModel = 2;

  public static final int activity = 3;

  public static final int activityContent = 4;

  public static final int activityDetailViewModel = 5;

  public static final int activityNumber = 6;

  public static final int activityStatus = 7;

  /**
   * The facility item binding matches this id in setVariable and sends it through
   * notifyPropertyChanged when its model is replaced.
   */
  public static final int activityTime = 8;

  public static final int activityType = 9;

  public static final int address = 10;

  public static final int age = 11;

  public static final int albumPhotoList = 12;

  public static final int appointTime = 13;

  public static final int authorityViewModel = 14;

  public static final int availableAppointCount = 15;

  public static final int baiduViewModel = 16;

  public static final int bloodPointDetailModel = 17;

  public static final int bloodPointMapViewModel = 18;

  /**
   * When the facility model notifies with this id, the facility item binding sets dirty bit 0x4,
   * which refreshes only the text view.
   */
  public static final int bloodScoreViewModel = 19;

  public static final int bloodSquareMyActivityViewModel = 20;

  public static final int bloodStationPointFacilitieModel = 21;

  public static final int bloodType = 22;

  public static final int certified = 23;

  public static final int checkViewModel = 24;

  public static final int circleViewModel = 25;

  public static final int city = 26;

  public static final int color = 27;

  public static final int commentCount = 28;

  public static final int commontViewModel = 29;

  public static final int contentText = 30;

  public static final int creatTimeString = 31;

  public static final int data = 32;

  public static final int dateOfBirth = 33;

  public static final int defaultSubscribe = 34;

  public static final int description = 35;

  public static final int distance = 36;

  public static final int donationType = 37;

  public static final int education = 38;

  public static final int emptyModel = 39;

  public static final int enableAppointCount = 40;

  public static final int endTime = 41;

  public static final int essayLikesModels = 42;

  public static final int facilitieName = 43;

  public static final int facilitiesType = 44;

  public static final int flag = 45;

  public static final int fragment = 46;

  public static final int headerBarViewModel = 47;

  public static final int headerViewModel = 48;

  public static final int hints = 49;

  public static final int icon = 50;

  public static final int iconText = 51;

  public static final int id = 52;

  public static final int imageLinkViewModel = 53;

  public static final int imageUrl = 54;

  public static final int imgUrl = 55;

  public static final int index = 56;

  public static final int indexGroup = 57;

  public static final int indexItem = 58;

  public static final int initiatingTime = 59;

  public static final int innerPageUpdate = 60;

  public static final int intancance = 61;

  public static final int internetErrorModel = 62;

  public static final int isLike = 63;

  public static final int isLiked = 64;

  public static final int isSelect = 65;

  public static final int isShow = 66;

  public static final int isShowDate = 67;

  public static final int isShowInfo = 68;

  public static final int isShowIntervalView = 69;

  public static final int item = 70;

  public static final int joinInfo = 71;

  public static final int lastModifiedTimeString = 72;

  public static final int likeCount = 73;

  public static final int likeTimes = 74;

  public static final int livingCondition = 75;

  public static final int model = 76;

  public static final int name = 77;

  public static final int nationality = 78;

  public static final int notesViewModel = 79;

  public static final int otherData = 80;

  public static final int participateSum = 81;

  public static final int passed = 82;

  public static final int phoneNumber = 83;

  public static final int photoUrl = 84;

  public static final int pictureUrls = 85;

  public static final int playLimit = 86;

  public static final int pointDonateBlood = 87;

  public static final int pointId = 88;

  public static final int pointName = 89;

  public static final int postcode = 90;

  public static final int professional = 91;

  public static final int publicViewModel = 92;

  public static final int read = 93;

  public static final int readCount = 94;

  public static final int reportViewModel = 95;

  public static final int selected = 96;

  public static final int service = 97;

  public static final int sex = 98;

  public static final int shareCount = 99;

  public static final int showContent = 100;

  public static final int showDate = 101;

  public static final int soundUrl = 102;

  public static final int startTime = 103;

  public static final int status = 104;

  public static final int strList = 105;

  public static final int theme = 106;

  public static final int updateContent = 107;

  public static final int urlList = 108;

  public static final int userBadgeCount = 109;

  public static final int userName = 110;

  public static final int userPhoto = 111;

  public static final int userViewModel = 112;

  public static final int value = 113;

  public static final int view = 114;

  public static final int viewModel = 115;

  public static final int viewModle = 116;

  public static final int viewTag = 117;

  public static final int watchCount = 118;

  public static final int wxUserNickName = 119;

  public static final int wxUserPhoto = 120;
}
