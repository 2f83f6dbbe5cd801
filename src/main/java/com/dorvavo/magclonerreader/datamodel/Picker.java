/*
 * Holds one interactive element placed on an issue page. Gson fills it from the issue's hyperlink
 * JSON through the private no-argument constructor, so the field initialisers supply a standard
 * gallery, a filled rectangle, a left anchor and all-false settings whenever the JSON leaves those
 * out. The nested enums let the reader classify a picker: the Type predicates group raw constants
 * into buttons, web view content, videos and hotspot activators, so callers test a category
 * instead of listing constants. A second public constructor builds EPUB article areas locally from
 * a coordinate string. Parcelable carries every field, the transient ones included, so a picker
 * handed between components keeps its EPUB file name and hotspot visibility.
 */
package com.dorvavo.magclonerreader.datamodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvavo.magclonerreader.datamodel.v5.IssueGalleryImage;

import java.util.ArrayList;

/**
 * A picker: a link, button, hotspot, gallery, web view or media item placed on a page. Gson reads
 * it from the issue's hyperlinks under the field names below; PickerType, PickerGalleryType,
 * Shape and Anchor hold the names of the enum constants (e.g. "GALLERY", "PAN").
 * The corners are fractions (0..1) of the page in print issues and pixels of the 768x1004 page in
 * custom issues. A picker with IsHotSpot is hidden until a hotspot button shows it: HOT_SPOT shows
 * the picker whose Id is its PickerElementId, MULTI_HOT_SPOT toggles the pickers listed in
 * ListOverlayItems, CLOSE_BUTTON hides the picker PickerElementId that the button OverlayParentId
 * opened.
 */
public class Picker implements Parcelable {

    /**
     * Gson and the parcel code both map these constants by name(), so renaming one breaks reading
     * the JSON and restoring parcelled pickers.
     */
    public enum Type {
        URL, PHONE, EMAIL, PAGE_JUMP, TEXT_MESSAGE,
        WEB_VIEW, TEXT_BLOCK, EMBEDDED_HTML,
        GALLERY, AUDIO, VIDEO, AUTO_START_VIDEO, FULL_SCREEN_VIDEO,
        HOT_SPOT, MULTI_HOT_SPOT, CLOSE_BUTTON,
        HEIGHT, EPUB;

        public boolean isUrl() {
            return this == URL;
        }

        public boolean isPhone() {
            return this == PHONE;
        }

        public boolean isEmail() {
            return this == EMAIL;
        }

        public boolean isPageJump() {
            return this == PAGE_JUMP;
        }

        public boolean isTextMessage() {
            return this == TEXT_MESSAGE;
        }

        /** Links drawn as a button of the picker's shape and colour. */
        public boolean isStandardButton() {
            // Five link types share one button treatment; a new link type counts as a standard
            // button only once it is added here too.
            return isUrl() || isPhone() || isEmail() || isPageJump() || isTextMessage();
        }

        public boolean isWebView() {
            return this == WEB_VIEW;
        }

        /** HTML text held in the picker's HTML field. */
        public boolean isTextBlock() {
            return this == TEXT_BLOCK;
        }

        /** A zip of HTML pages downloaded with the issue. */
        public boolean isEmbeddedHtml() {
            return this == EMBEDDED_HTML;
        }

        public boolean isAllWebviewTypes() {
            // True for WEB_VIEW, TEXT_BLOCK and EMBEDDED_HTML together, so one check covers all
            // three kinds of web content.
            return isWebView() || isTextBlock() || isEmbeddedHtml();
        }

        public boolean isGallery() {
            return this == GALLERY;
        }

        public boolean isAudio() {
            return this == AUDIO;
        }

        public boolean isAutoStartVideo() {
            return this == AUTO_START_VIDEO;
        }

        public boolean isFullScreenVideo() {
            return this == FULL_SCREEN_VIDEO;
        }

        public boolean isVideo() {
            // Plain VIDEO and both variants all pass here, so a caller that needs to tell them
            // apart must test the variants before this.
            return this == VIDEO || isAutoStartVideo() || isFullScreenVideo();
        }

        public boolean isHotSpot() {
            return this == HOT_SPOT;
        }

        public boolean isMultiHotSpot() {
            return this == MULTI_HOT_SPOT;
        }

        public boolean isCloseButton() {
            return this == CLOSE_BUTTON;
        }

        public boolean IsHotSpotActivator() {
            // True for HOT_SPOT, MULTI_HOT_SPOT and CLOSE_BUTTON, the types whose taps change
            // which hidden pickers are shown.
            return isHotSpot() || isMultiHotSpot() || isCloseButton();
        }

        /** Custom issues: the page is cut at this picker's top edge. */
        public boolean isHeight() {
            return this == HEIGHT;
        }

        /** An EPUB article's area on a print page (not sent by the server). */
        public boolean isEpub() {
            return this == EPUB;
        }
    }

    public enum GalleryType {
        /**
         * THREE_SIXTY is the constant behind is360(); JSON must use the full constant name, since
         * mapping goes by name.
         */
        STANDARD, THREE_SIXTY, ANIMATED, PAN, VERTICAL, FLIP;

        public boolean isStandard() {
            return this == STANDARD;
        }

        public boolean is360() {
            return this == THREE_SIXTY;
        }

        public boolean isAnimated() {
            return this == ANIMATED;
        }

        public boolean isPan() {
            return this == PAN;
        }

        public boolean isVertical() {
            return this == VERTICAL;
        }

        public boolean isFlip() {
            return this == FLIP;
        }
    }

    /** Shape of a standard button; RECTANGLE is filled. Read as getShape().get(). */
    public enum ShapeType {
        RECTANGLE, CIRCLE, OUTLINE, UNDERLINE, TRANSPARENT;

        public ShapeType get() {
            return this;
        }
    }

    /** Where a pan image sits in its frame; one value sets one axis. Read as getAnchor().get(). */
    public enum AnchorType {
        LEFT, CENTER, RIGHT, TOP, MIDDLE, BOTTOM;

        public AnchorType get() {
            return this;
        }
    }

    /** Switches of a picker; all false when the JSON leaves them out. */
    public static class Settings {

        private boolean NonExpandable;
        private boolean TextMessageIncludePage;
        private boolean TransparentBackground;
        private boolean PlayButtonShown;
        private boolean FullScreenHotSpot;
        private boolean SizeToHorizontal;
        private boolean SizeToVertical;
        private boolean HideControls;
        private boolean PlayAnimationOnce;
        private boolean OpenInExternalBrowser;

        public Settings() {
        }

        public boolean isNonExpandable() {
            return NonExpandable;
        }

        public boolean textMessageIncludePage() {
            return TextMessageIncludePage;
        }

        public boolean isTransparentBackground() {
            return TransparentBackground;
        }

        public boolean isPlayButtonShown() {
            return PlayButtonShown;
        }

        public boolean isFullScreenHotSpot() {
            return FullScreenHotSpot;
        }

        public boolean sizeToHorizontal() {
            return SizeToHorizontal;
        }

        public boolean sizeToVertical() {
            return SizeToVertical;
        }

        public boolean hideControls() {
            return HideControls;
        }

        public boolean playAnimationOnce() {
            return PlayAnimationOnce;
        }

        public boolean openInExternalBrowser() {
            return OpenInExternalBrowser;
        }

        Settings(Parcel in) {
            // Reads the ten switches from the single array writeToParcel wrote; both must list
            // them in the same order, and a switch added to one but not the other shifts every
            // later value or overruns the array.
            boolean[] values = in.createBooleanArray();
            NonExpandable = values[0];
            TextMessageIncludePage = values[1];
            TransparentBackground = values[2];
            PlayButtonShown = values[3];
            FullScreenHotSpot = values[4];
            SizeToHorizontal = values[5];
            SizeToVertical = values[6];
            HideControls = values[7];
            PlayAnimationOnce = values[8];
            OpenInExternalBrowser = values[9];
        }

        void writeToParcel(Parcel dest) {
            // Packs all ten switches into one length-prefixed array entry, the order the Parcel
            // constructor above reads back.
            dest.writeBooleanArray(new boolean[]{NonExpandable, TextMessageIncludePage, TransparentBackground,
                    PlayButtonShown, FullScreenHotSpot, SizeToHorizontal, SizeToVertical, HideControls,
                    PlayAnimationOnce, OpenInExternalBrowser});
        }
    }

    private int Id;
    /** 0-based page of a print issue, page number of a custom issue. */
    private int PageNumber;
    private String Name;
    /** Link, phone number, e-mail address, media file URL or hotspot icon URL. */
    private String Hyperlink;
    private Type PickerType;
    /**
     * These defaults survive only for fields the JSON leaves out, because Gson builds the object
     * through the no-argument constructor and then sets just the fields it finds.
     */
    private GalleryType PickerGalleryType = GalleryType.STANDARD;
    private ShapeType Shape = ShapeType.RECTANGLE;
    private AnchorType Anchor = AnchorType.LEFT;
    private Settings PickerSettings = new Settings();
    private float TopLeftX;
    private float TopLeftY;
    private float BottomRightX;
    private float BottomRightY;
    private int Red;
    private int Green;
    private int Blue;
    private boolean IsHotSpot;
    private int PickerElementId;
    private int OverlayParentId;
    /**
     * IDs of the pickers a MULTI_HOT_SPOT toggles; null when the JSON has no such list, so callers
     * must check before iterating.
     */
    private ArrayList<Integer> ListOverlayItems;
    /**
     * A gallery's images; null for pickers whose JSON carries none.
     */
    private ArrayList<IssueGalleryImage> ListIssueGalleryImageAppData;
    private String HTML;
    private String TextMessageNumber;
    private String TextMessageText;

    /**
     * transient keeps Gson from reading or writing these two, so they start as null and false
     * after parsing and are set only at run time or from a parcel.
     */
    private transient String mEpubArticleFileName;
    private transient boolean mHotSpotVisible;

    /**
     * Kept for Gson, so the field initialisers above run before the JSON values are applied.
     */
    private Picker() {
    }

    /**
     * The area of an EPUB article on a print page; coords is "left,top,right,bottom" in fractions
     * of the page, e.g. "0.1,0.5,0.9,0.95".
     */
    public Picker(int page, String epubArticleFileName, String coords) {
        PageNumber = page;
        mEpubArticleFileName = epubArticleFileName;
        // Only this constructor makes EPUB pickers; every other field keeps its default, e.g. Id 0
        // and no hyperlink.
        PickerType = Type.EPUB;
        // Trimming first and splitting on commas with any spaces around them turns " 0.1 ,
        // 0.5,0.9,0.95" into four clean numbers; fewer than four parts throws
        // ArrayIndexOutOfBoundsException and a non-number throws NumberFormatException out of the
        // constructor.
        String[] corners = coords.trim().split("\\s*,\\s*");
        TopLeftX = Float.parseFloat(corners[0]);
        TopLeftY = Float.parseFloat(corners[1]);
        BottomRightX = Float.parseFloat(corners[2]);
        BottomRightY = Float.parseFloat(corners[3]);
    }

    public int getId() {
        return Id;
    }

    public int getPageNumber() {
        return PageNumber;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHyperlink() {
        return Hyperlink;
    }

    public Type getType() {
        return PickerType;
    }

    public GalleryType getGalleryType() {
        return PickerGalleryType;
    }

    public ShapeType getShape() {
        return Shape;
    }

    public AnchorType getAnchor() {
        return Anchor;
    }

    public Settings getSettings() {
        return PickerSettings;
    }

    public float getTopLeftX() {
        return TopLeftX;
    }

    public float getTopLeftY() {
        return TopLeftY;
    }

    public float getBottomRightX() {
        return BottomRightX;
    }

    public float getBottomRightY() {
        return BottomRightY;
    }

    public int getRed() {
        return Red;
    }

    public int getGreen() {
        return Green;
    }

    public int getBlue() {
        return Blue;
    }

    public boolean isHotSpot() {
        return IsHotSpot;
    }

    public boolean isHotSpotVisible() {
        return mHotSpotVisible;
    }

    public void setHotSpotVisible(boolean hotSpotVisible) {
        mHotSpotVisible = hotSpotVisible;
    }

    public int getPickerElementId() {
        return PickerElementId;
    }

    public int getOverlayParentId() {
        return OverlayParentId;
    }

    public ArrayList<Integer> getListOverlayItems() {
        return ListOverlayItems;
    }

    public ArrayList<IssueGalleryImage> getListIssueGalleryImageAppData() {
        return ListIssueGalleryImageAppData;
    }

    public String getHTML() {
        return HTML;
    }

    public String getTextMessageNumber() {
        return TextMessageNumber;
    }

    public String getTextMessageText() {
        return TextMessageText;
    }

    public String getEpubArticleFileName() {
        return mEpubArticleFileName;
    }

    private static void writeEnum(Parcel dest, Enum<?> value) {
        // Stores an enum as its constant name, and null as a null string, so readEnum can give
        // null back rather than a default.
        dest.writeString(value == null ? null : value.name());
    }

    private static <E extends Enum<E>> E readEnum(Parcel in, Class<E> type) {
        String name = in.readString();
        // A null name comes back as null, replacing the field's default; a name the enum lacks
        // makes Enum.valueOf throw IllegalArgumentException.
        return name == null ? null : Enum.valueOf(type, name);
    }

    @SuppressWarnings("unchecked")
    protected Picker(Parcel in) {
        Id = in.readInt();
        PageNumber = in.readInt();
        Name = in.readString();
        Hyperlink = in.readString();
        PickerType = readEnum(in, Type.class);
        PickerGalleryType = readEnum(in, GalleryType.class);
        Shape = readEnum(in, ShapeType.class);
        Anchor = readEnum(in, AnchorType.class);
        // Settings reads its own boolean array at this point, the spot where writeToParcel calls
        // PickerSettings.writeToParcel, which needs PickerSettings non-null on the writing side.
        PickerSettings = new Settings(in);
        TopLeftX = in.readFloat();
        TopLeftY = in.readFloat();
        BottomRightX = in.readFloat();
        BottomRightY = in.readFloat();
        Red = in.readInt();
        Green = in.readInt();
        Blue = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false.
        IsHotSpot = in.readByte() != 0;
        PickerElementId = in.readInt();
        OverlayParentId = in.readInt();
        // Integer's class loader is enough because the list holds only the boxed Integers that
        // writeList wrote; a null list written comes back as null.
        ListOverlayItems = in.readArrayList(Integer.class.getClassLoader());
        // Pairs with writeTypedList below; IssueGalleryImage.CREATOR rebuilds each image, and a
        // null list comes back as null.
        ListIssueGalleryImageAppData = in.createTypedArrayList(IssueGalleryImage.CREATOR);
        HTML = in.readString();
        TextMessageNumber = in.readString();
        TextMessageText = in.readString();
        mEpubArticleFileName = in.readString();
        // Hotspot visibility travels with the picker, so a restored picker keeps whether a hotspot
        // button had shown it.
        mHotSpotVisible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match Picker(Parcel).
        dest.writeInt(Id);
        dest.writeInt(PageNumber);
        dest.writeString(Name);
        dest.writeString(Hyperlink);
        writeEnum(dest, PickerType);
        writeEnum(dest, PickerGalleryType);
        writeEnum(dest, Shape);
        writeEnum(dest, Anchor);
        PickerSettings.writeToParcel(dest);
        dest.writeFloat(TopLeftX);
        dest.writeFloat(TopLeftY);
        dest.writeFloat(BottomRightX);
        dest.writeFloat(BottomRightY);
        dest.writeInt(Red);
        dest.writeInt(Green);
        dest.writeInt(Blue);
        dest.writeByte((byte) (IsHotSpot ? 1 : 0));
        dest.writeInt(PickerElementId);
        dest.writeInt(OverlayParentId);
        // writeList tags each element with its type, which readArrayList needs in order to rebuild
        // the Integers.
        dest.writeList(ListOverlayItems);
        dest.writeTypedList(ListIssueGalleryImageAppData);
        dest.writeString(HTML);
        dest.writeString(TextMessageNumber);
        dest.writeString(TextMessageText);
        dest.writeString(mEpubArticleFileName);
        dest.writeByte((byte) (mHotSpotVisible ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR to rebuild pickers from a Parcel, so it must
     * stay public, static and named exactly so.
     */
    public static final Creator<Picker> CREATOR = new Creator<Picker>() {
        @Override
        public Picker createFromParcel(Parcel in) {
            return new Picker(in);
        }

        @Override
        public Picker[] newArray(int size) {
            // Used when a Picker array is unparcelled; entries start null until filled.
            return new Picker[size];
        }
    };
}
