/*
 * Static tables of attribute ids. Each int[] lists its ids in ascending order, and the int
 * constants declared right after it give positions in that array, so an id is read as
 * Array[constant]. All the int constants are compile-time constants that Java inlines into calling
 * classes, so changing one means recompiling its users. The arrays are final references, but their
 * contents can still be written by any caller.
 */
package app.res;

/**
 * Attribute id sets and the position of each attribute within its set.
 */
public final class AttrIds {

    /**
     * Holds 29 ids, so the valid positions run from 0 to 28; headerLayout=28 below reads the last
     * one, 2130903290.
     */
    public final static int[] Common = {
        2130903089,
        2130903090,
        2130903091,
        2130903127,
        2130903128,
        2130903129,
        2130903130,
        2130903131,
        2130903132,
        2130903135,
        2130903140,
        2130903141,
        2130903152,
        2130903168,
        2130903169,
        2130903170,
        2130903171,
        2130903172,
        2130903177,
        2130903180,
        2130903202,
        2130903209,
        2130903220,
        2130903223,
        2130903224,
        2130903251,
        2130903254,
        2130903281,
        2130903290
    };

    /**
     * These are positions into Common: for example, Common[cardCornerRadius] is Common[17], which
     * is 2130903172, and adSize=0 reads 2130903089.
     */
    public final static int
    adSize=0,
    adSizes=1,
    adUnitId=2,
    appTheme=3,
    badgeGravity=7,
    boxCornerRadius=9,
    boxStrokeColor=10,
    cameraTargetLng=13,
    cameraZoom=15,
    cardCornerRadius=17,
    cardPreventCornerOverlap=20,
    contentPadding=22,
    contentPaddingRight=25,
    contentPaddingTop=26,
    enableBottomSheetAnimation=27,
    headerLayout=28;

    /**
     * Has a single entry, so 0 is the only valid position, and the constant below names it.
     */
    public final static int[] PageIndicator = {
        16842931
    };

    public final static int
    iPR_PageCenteredKey
    =0;

    /**
     * Has a single entry as well; autoSizeTextType=0 reads 16843071.
     */
    public final static int[] AutoSizeText = {
        16843071
    };

    public final static int
    autoSizeTextType
    =0;

    /**
     * Shares five of its six ids with Common, but at other positions: 2130903168 is IconButton[3]
     * yet Common[13]. An index constant is therefore only valid against the array it follows.
     */
    public final static int[] IconButton = {
        2130903089,
        2130903090,
        2130903111,
        2130903168,
        2130903254,
        2130903290
    };

    /**
     * cornerRadius=2 reads 2130903111, the one IconButton id that Common does not hold; iconTint=4
     * reads 2130903254, which sits at Common[26].
     */
    public final static int
    backgroundTint
    =0,
    cornerRadius
    =2,
    icon
    =3,
    iconTint
    =4,
    textAppearance
    =5;

    /**
     * Holds six ids, and the constants below name every position from 0 to 5.
     */
    public final static int[] ConstraintAnchors = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * For example, layout_constraintStart_toEndOf=3 reads 16843158.
     */
    public final static int
    layout_constraintBottom_toBottomOf
    =0,
    layout_constraintBottom_toTopOf
    =1,
    layout_constraintEnd_toStartOf
    =2,
    layout_constraintStart_toEndOf
    =3,
    layout_constraintStart_toStartOf
    =4,
    layout_constraintTop_toBottomOf
    =5;

    /**
     * Its second id, 16843161, is also the first entry of ConstraintHeight, again at a different
     * position.
     */
    public final static int[] ConstrainedSize = {
        16842960,
        16843161
    };

    public final static int
    layout_constrainedHeight
    =0,
    layout_constrainedWidth
    =1;

    public final static int[] ConstraintHeight = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * layout_constraintHeight_max=2 reads 16843850, and layout_constraintHeight_min=3 reads the
     * last entry, 16843851.
     */
    public final static int
    layout_constraintDimensionRatio
    =0,
    layout_constraintHeight_default
    =1,
    layout_constraintHeight_max
    =2,
    layout_constraintHeight_min
    =3;

    /**
     * Holds four ids; the constants below start at 1, so 16843033 at position 0 has no name here.
     */
    public final static int[] GoneMargins = {
        16843033,
        2130903246,
        2130903279,
        2130903280
    };

    /**
     * layout_goneMarginRight=3 reads the last id, 2130903280.
     */
    public final static int
    layout_goneMarginBottom
    =1,
    layout_goneMarginLeft
    =2,
    layout_goneMarginRight
    =3;

    /**
     * Holds seven ids, positions 0 to 6, all named below; its first id, 16842804, also heads
     * Constraint.
     */
    public final static int[] ConstraintSides = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    public final static int
    layout_constraintHeight_weight
    =0,
    layout_constraintLeft_toLeftOf
    =1,
    layout_constraintLeft_toRightOf
    =2,
    layout_constraintRight_toLeftOf
    =3,
    layout_constraintRight_toRightOf
    =4,
    layout_constraintTop_toTopOf
    =5,
    layout_constraintWidth_weight
    =6;

    /**
     * Holds 11 ids, so the valid positions run from 0 to 10.
     */
    public final static int[] Constraint = {
        16842804,
        2130903084,
        2130903085,
        2130903086,
        2130903087,
        2130903088,
        2130903154,
        2130903156,
        2130903182,
        2130903190,
        2130903260
    };

    /**
     * Constraint_layout_constraintGuide_percent=8 reads 2130903182.
     */
    public final static int
    Constraint_android_orientation
    =1,
    Constraint_barrierAllowsGoneWidgets
    =2,
    Constraint_barrierDirection
    =3,
    Constraint_constraint_referenced_ids
    =4,
    Constraint_constraint_referenced_tags
    =5,
    Constraint_layout_constraintGuide_begin
    =6,
    Constraint_layout_constraintGuide_percent
    =8,
    Constraint_layout_constraintRight_creator
    =9;

    public final static int[] ColorStateListItem = {
        2130903078
    };

    public final static int
    ColorStateListItem_alpha
    =0;

    /**
     * Holds nine ids, and each position from 0 to 8 gets exactly one name below.
     */
    public final static int[] AppBarLayout = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130903141,
        2130903143,
        2130903205,
        2130903238
    };

    /**
     * AppBarLayout_liftOnScroll=5 reads 2130903141, an id that Common holds at position 11.
     */
    public final static int
    AppBarLayout_android_background
    =0,
    AppBarLayout_android_keyboardNavigationCluster
    =1,
    AppBarLayout_android_touchscreenBlocksFocus
    =2,
    AppBarLayout_elevation
    =3,
    AppBarLayout_expanded
    =4,
    AppBarLayout_liftOnScroll
    =5,
    AppBarLayout_liftOnScrollTargetViewId
    =6,
    AppBarLayout_statusBarForeground
    =7,
    AppBarLayout_statusBarScrim
    =8;

    /**
     * Holds four ids; ViewPager_android_orientation=3 reads the last one, 16843137.
     */
    public final static int[] ViewPager = {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public final static int
    ViewPager_android_layout_gravity
    =0,
    ViewPager_android_orientation
    =3;

    public final static int[] ViewStubCompat = {
        16843436,
        16843437
    };

    public final static int
    ViewStubCompat_android_id
    =0,
    ViewStubCompat_android_layout
    =1;

    /**
     * Holds six ids; guide_max=5 reads 16843232.
     */
    public final static int[] ConstraintLayout_ReactiveGuide = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    public final static int
    ConstraintLayout_ReactiveGuide_animateChange
    =0,
    ConstraintLayout_ReactiveGuide_applyToConstraintSet
    =1,
    ConstraintLayout_ReactiveGuide_guideBegin
    =2,
    ConstraintLayout_ReactiveGuide_guideEnd
    =3,
    ConstraintLayout_ReactiveGuide_guidePercent
    =4,
    ConstraintLayout_ReactiveGuide_guide_max
    =5;

    /**
     * Holds 23 ids, so the valid positions run from 0 to 22; 16842960 at position 2 also appears
     * in ConstrainedSize, ConstraintLayout_ReactiveGuide and Variant.
     */
    public final static int[] ConstraintSet = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130903053,
        2130903071,
        2130903072,
        2130903080,
        2130903126,
        2130903173,
        2130903174,
        2130903210,
        2130903237,
        2130903295
    };

    /**
     * These are read against ConstraintSet: ConstraintSet_android_layout_width=10 reads 16843236,
     * and ConstraintSet_android_layout_constraintEnd_toEndOf=22 reads the last id, 2130903295.
     */
    public final static int
    ConstraintLayout_ReactiveGuide_motionProgress
    =0,
    ConstraintSet_android_alpha
    =1,
    ConstraintSet_android_elevation
    =2,
    ConstraintSet_android_id
    =3,
    ConstraintSet_android_layout_marginBottom
    =4,
    ConstraintSet_android_layout_marginLeft
    =5,
    ConstraintSet_android_layout_marginRight
    =6,
    ConstraintSet_android_layout_marginTop
    =7,
    ConstraintSet_android_layout_chainUseRtl
    =8,
    ConstraintSet_android_layout_height
    =9,
    ConstraintSet_android_layout_width
    =10,
    ConstraintSet_android_layout_constraintTop_toTopOf
    =11,
    ConstraintSet_android_layout_constraintBottom_toTopOf
    =12,
    ConstraintSet_android_layout_constraintBottom_toBottomOf
    =13,
    ConstraintSet_android_layout_constraintBaseline_toBaselineOf
    =14,
    ConstraintSet_android_layout_constraintLeft_toLeftOf
    =15,
    ConstraintSet_android_layout_constraintLeft_toRightOf
    =16,
    ConstraintSet_android_layout_constraintRight_toLeftOf
    =17,
    ConstraintSet_android_layout_constraintRight_toRightOf
    =18,
    ConstraintSet_android_layout_constraintStart_toEndOf
    =19,
    ConstraintSet_android_layout_constraintStart_toStartOf
    =20,
    ConstraintSet_android_layout_constraintEnd_toStartOf
    =21,
    ConstraintSet_android_layout_constraintEnd_toEndOf
    =22;

    /**
     * Holds nine ids: seven values starting with 1684 followed by two starting with 2130903.
     */
    public final static int[] Layout = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130903222,
        2130903249
    };

    /**
     * Layout_android_layout_marginTop=8 reads 2130903249, the last entry, and
     * Layout_android_layout_marginStart=7 reads 2130903222.
     */
    public final static int
    Layout_android_layout_width
    =1,
    Layout_android_layout_marginLeft
    =5,
    Layout_android_layout_marginStart
    =7,
    Layout_android_layout_marginTop
    =8;

    public final static int[] LinearLayoutCompat_Layout = {
        16843126,
        16843465,
        2130903211
    };

    /**
     * LinearLayoutCompat_Layout_android_layout_weight=2 reads 2130903211.
     */
    public final static int
    LinearLayoutCompat_Layout_android_layout_gravity
    =0,
    LinearLayoutCompat_Layout_android_layout_weight
    =2;

    public final static int[] ListPopupWindow = {
        2130903212,
        2130903215
    };

    public final static int
    ListPopupWindow_android_dropDownHorizontalOffset
    =0,
    ListPopupWindow_android_dropDownVerticalOffset
    =1;

    /**
     * Holds 17 ids, and the block below names every position from 0 to 16, including the names
     * that begin with MenuView_.
     */
    public final static int[] MenuItem = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130903110,
        2130903125,
        2130903136,
        2130903167,
        2130903175,
        2130903183,
        2130903225,
        2130903226,
        2130903231,
        2130903232,
        2130903250,
        2130903255,
        2130903301
    };

    /**
     * For example, MenuView_subMenuArrow=16 reads 2130903301, and MenuItem_showAsAction=7 reads
     * 2130903167.
     */
    public final static int
    MenuItem_actionLayout
    =0,
    MenuItem_actionProviderClass
    =1,
    MenuItem_actionViewClass
    =2,
    MenuItem_alphabeticModifiers
    =3,
    MenuItem_contentDescription
    =4,
    MenuItem_iconTintMode
    =5,
    MenuItem_numericModifiers
    =6,
    MenuItem_showAsAction
    =7,
    MenuItem_tooltipText
    =8,
    MenuView_android_headerBackground
    =9,
    MenuView_android_horizontalDivider
    =10,
    MenuView_android_itemBackground
    =11,
    MenuView_android_itemIconDisabledAlpha
    =12,
    MenuView_android_itemTextAppearance
    =13,
    MenuView_android_verticalDivider
    =14,
    MenuView_android_windowAnimationStyle
    =15,
    MenuView_subMenuArrow
    =16;

    /**
     * Its last id, 2130903220, also sits at Common[22] and at PopupWindow[16].
     */
    public final static int[] MockView = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130903220
    };

    /**
     * MockView_mock_showDiagonals=4 reads that shared id, 2130903220.
     */
    public final static int
    MockView_mock_diagonalsColor
    =0,
    MockView_mock_label
    =1,
    MockView_mock_labelBackgroundColor
    =2,
    MockView_mock_labelColor
    =3,
    MockView_mock_showDiagonals
    =4;

    /**
     * Holds 13 ids; its final id, 2130903260, is also Constraint[10].
     */
    public final static int[] MotionHelper = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        2130903156,
        2130903260
    };

    /**
     * MotionHelper_android_translationZ=10 reads 16843692, and MotionHelper_onShow=12 reads
     * 2130903260.
     */
    public final static int
    MotionHelper_android_visibility
    =0,
    MotionHelper_android_alpha
    =1,
    MotionHelper_android_elevation
    =2,
    MotionHelper_android_rotationX
    =3,
    MotionHelper_android_rotationY
    =4,
    MotionHelper_android_rotation
    =5,
    MotionHelper_android_translationZ
    =10,
    MotionHelper_onHide
    =11,
    MotionHelper_onShow
    =12;

    /**
     * Holds 29 ids, the same count as Common, and shares several with it, such as 2130903127
     * through 2130903132, at shifted positions.
     */
    public final static int[] PopupWindow = {
        16842927,
        16843072,
        2130903101,
        2130903112,
        2130903113,
        2130903127,
        2130903128,
        2130903129,
        2130903130,
        2130903131,
        2130903132,
        2130903202,
        2130903203,
        2130903204,
        2130903207,
        2130903208,
        2130903220,
        2130903251,
        2130903252,
        2130903253,
        2130903281,
        2130903282,
        2130903283,
        2130903284,
        2130903285,
        2130903286,
        2130903287,
        2130903288,
        2130903289
    };

    /**
     * PopupWindow_passwordToggleDrawable=17 reads 2130903251, which Common holds at 25; the
     * SearchView_ names also index this array, for example SearchView_searchIcon=28 reads
     * 2130903289.
     */
    public final static int
    PopupWindow_android_background
    =0,
    PopupWindow_boxBackgroundColor
    =2,
    PopupWindow_boxBackgroundMode
    =3,
    PopupWindow_boxCollapsedPaddingTop
    =4,
    PopupWindow_boxCornerRadiusBottomEnd
    =5,
    PopupWindow_boxCornerRadiusBottomStart
    =6,
    PopupWindow_boxCornerRadiusTopEnd
    =7,
    PopupWindow_boxCornerRadiusTopStart
    =8,
    PopupWindow_boxStrokeColor
    =9,
    PopupWindow_boxStrokeWidth
    =10,
    PopupWindow_boxStrokeWidthFocused
    =11,
    PopupWindow_hintAnimationEnabled
    =12,
    PopupWindow_hintEnabled
    =13,
    PopupWindow_hintTextAppearance
    =14,
    PopupWindow_overlapAnchor
    =15,
    PopupWindow_passwordToggleContentDescription
    =16,
    PopupWindow_passwordToggleDrawable
    =17,
    PopupWindow_passwordToggleEnabled
    =18,
    PopupWindow_passwordToggleTint
    =19,
    PopupWindow_passwordToggleTintMode
    =20,
    SearchView_defaultQueryHint
    =21,
    SearchView_goIcon
    =22,
    SearchView_iconifiedByDefault
    =23,
    SearchView_layout
    =24,
    SearchView_queryBackground
    =25,
    SearchView_queryHint
    =26,
    SearchView_searchHintIcon
    =27,
    SearchView_searchIcon
    =28;

    public final static int[] State = {
        16842964,
        2130903092,
        2130903093
    };

    /**
     * State_constraints=1 reads 2130903092, and State_android_constraints=2 reads 2130903093.
     */
    public final static int
    State_android_id
    =0,
    State_constraints
    =1,
    State_android_constraints
    =2;

    /**
     * Its first id, 16842960, is also ConstrainedSize[0].
     */
    public final static int[] Variant = {
        16842960,
        16842994,
        16842995
    };

    public final static int
    Variant_constraints
    =0,
    Variant_region_heightLessThan
    =1,
    Variant_region_widthLessThan
    =2;

}
