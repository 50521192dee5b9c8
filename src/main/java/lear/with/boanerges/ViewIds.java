/*
 * Copies generated R.id values into plain static int fields, so code that looks views up, such as
 * the device-tool tests, can name them through one class. Each field holds exactly its R.id value,
 * so renaming or removing an id in a layout breaks compilation here rather than at a lookup.
 */
package lear.with.boanerges;

/**
 * View ids that the screens look up by name; each is the id of that view in its screen's layout.
 */
public final class ViewIds {
    /**
     * Field names match the R.id names one for one, and a new id is added as another line of the
     * same form.
     */
    public static final int addButton = R.id.addButton;
    public static final int addDkTopBar = R.id.addDkTopBar;
    public static final int articleList = R.id.articleList;
    /**
     * back and backButton are two separate ids, and a lookup finds a view only under the id its
     * layout declares.
     */
    public static final int back = R.id.back;
    public static final int backButton = R.id.backButton;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int bannerLayout = R.id.bannerLayout;
    public static final int bannerView = R.id.bannerView;
    /**
     * bannerView2 is an id of its own, not an index into bannerView.
     */
    public static final int bannerView2 = R.id.bannerView2;
    public static final int camera = R.id.camera;
    public static final int cameraContainer = R.id.cameraContainer;
    public static final int cameraSwitch = R.id.cameraSwitch;
    public static final int chronometer = R.id.chronometer;
    public static final int colorButton = R.id.colorButton;
    public static final int compassImage = R.id.compassImage;
    public static final int compassTopBar = R.id.compassTopBar;
    public static final int content = R.id.content;
    public static final int countText = R.id.countText;
    public static final int directionText = R.id.directionText;
    public static final int doodleContainer = R.id.doodleContainer;
    public static final int eraserButton = R.id.eraserButton;
    public static final int eraserLayout = R.id.eraserLayout;
    public static final int eraserSeekBar = R.id.eraserSeekBar;
    public static final int eraserSizeText = R.id.eraserSizeText;
    public static final int flashButton = R.id.flashButton;
    public static final int freezeButton = R.id.freezeButton;
    public static final int gradienterView = R.id.gradienterView;
    public static final int knowledgeTitle = R.id.knowledgeTitle;
    public static final int penButton = R.id.penButton;
    public static final int penLayout = R.id.penLayout;
    public static final int penSeekBar = R.id.penSeekBar;
    public static final int penSizeText = R.id.penSizeText;
    /**
     * The pick_ ids keep the underscore spelling of their layout ids, since each field must name
     * an existing R.id.
     */
    public static final int pick_audio = R.id.pick_audio;
    public static final int pick_image = R.id.pick_image;
    public static final int pick_media = R.id.pick_media;
    public static final int pick_video = R.id.pick_video;
    public static final int pitchText = R.id.pitchText;
    public static final int resetButton = R.id.resetButton;
    public static final int rollText = R.id.rollText;
    public static final int rotateLeftButton = R.id.rotateLeftButton;
    public static final int rotateRightButton = R.id.rotateRightButton;
    public static final int rulerView = R.id.rulerView;
    public static final int save = R.id.save;
    public static final int saveButton = R.id.saveButton;
    public static final int scienceTitle = R.id.scienceTitle;
    /**
     * surfaceView and textureView are separate ids, and DeviceToolsTest finds the protractor's
     * preview through surfaceView.
     */
    public static final int surfaceView = R.id.surfaceView;
    public static final int textureView = R.id.textureView;
    public static final int title = R.id.title;
    public static final int titleEdit = R.id.titleEdit;
    public static final int toggleButton = R.id.toggleButton;
    public static final int toolsLayout = R.id.toolsLayout;
    /**
     * topBar and topbar differ only in case and are two distinct ids, so using the wrong one finds
     * nothing in a layout that declares the other.
     */
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int unitRadioGroup = R.id.unitRadioGroup;
    public static final int videoList = R.id.videoList;
    public static final int zoomInButton = R.id.zoomInButton;
    public static final int zoomOutButton = R.id.zoomOutButton;
}
