/*
 * Holds one marketplace's settings in fields that are all final: identifiers, a title, paired
 * production and development endpoint strings, several string allow-lists, a long run of feature
 * switches and a list of long identifiers. An instance is built either by the full constructor,
 * which stores each argument as given, or from an Android Parcel. writeToParcel flattens the
 * fields in exactly the order the Parcel constructor reads them back. CREATOR connects the two so
 * the framework can rebuild a Marketplace on the receiving side. The rest is plain getters and a
 * toString that prints every field by name.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcelable value object with no setters. final fixes only the field references, so the list
 * fields can still change in place through whoever else holds the same list.
 */
public final class Marketplace implements Parcelable {

    /**
     * Identifier of this marketplace, stored and parceled as given; it can be null, since neither
     * constructor checks it.
     */
    final String mMarketplaceId;
    final String mTitle;
    /**
     * Boolean flags like this one travel through the Parcel as one byte each, 1 for true and 0 for
     * false.
     */
    final boolean mHidden;
    /**
     * This list and every other ArrayList field keep the exact list the constructor received, so
     * the caller and anyone using a getter share it with this object.
     */
    final ArrayList<String> mLanguages;
    final ArrayList<String> mRegions;
    /**
     * First of six production endpoint strings, mirrored one to one by the six development fields
     * from mDevelopmentBaseUrl on. Nothing in this class chooses between the two sets; each getter
     * simply returns its own string.
     */
    final String mProductionBaseUrl;
    final String mProductionMediaBaseUrl;
    final String mProductionBaseApiUrl;
    final String mProductionNewsMediaBaseUrl;
    final String mProductionDimoBaseUrl;
    final String mProductionDimoMediaBaseUrl;
    /**
     * Development counterparts of the six production strings above, written and read in the same
     * relative order.
     */
    final String mDevelopmentBaseUrl;
    final String mDevelopmentMediaBaseUrl;
    final String mDevelopmentBaseApiUrl;
    final String mDevelopmentNewsMediaBaseUrl;
    final String mDevelopmentDimoBaseUrl;
    final String mDevelopmentDimoMediaBaseUrl;
    final String mFaqUrl;
    /**
     * Two image strings kept side by side; this class only stores and returns them and never
     * combines them.
     */
    final String mImageResource;
    final String mImageResourceByLanguage;
    /**
     * The five allow-lists from here on are read and written as lists of String. An empty list and
     * a list that was null before parceling look the same once rebuilt from a Parcel.
     */
    final ArrayList<String> mProductTypeAllowed;
    final ArrayList<String> mBannerTypeAllowed;
    final ArrayList<String> mProductEngineAllowed;
    final ArrayList<String> mFeaturedDataTypeAllowed;
    final ArrayList<String> mFeaturedDataAppTemplateAllowed;
    /**
     * Start of the block of booleans that the Parcel constructor and writeToParcel both handle as
     * one unbroken run of bytes, from here through mHasAiChat.
     */
    final boolean mUseGroupedSearch;
    final boolean mHasFacebookLogin;
    final boolean mHasGoogleLogin;
    final boolean mHasAppleLogin;
    final boolean mHasSignup;
    final boolean mHasMobileLogin;
    final boolean mHasExploreMode;
    final boolean mHasVoucherSubscription;
    final boolean mHasGoogleSubscription;
    final boolean mHasAppleSubscription;
    final boolean mHasKidsMode;

    // Content features
    final boolean mHasBookContent;
    /**
     * Content switches, handled in the Parcel in the same order as declared here.
     */
    final boolean mHasAudiobookContent;
    final boolean mHasEbookContent;
    final boolean mHasNewsstandContent;
    final boolean mHasPodcastContent;
    final boolean mHasUplayContent;
    final boolean mHasNewsContent;
    final boolean mHasRadioContent;
    final boolean mHasAbridgmentContent;

    // Featured data features
    final boolean mHasFeaturedGeneral;
    /**
     * Featured-data switches, following the content switches in the Parcel byte run.
     */
    final boolean mHasFeaturedHome;
    final boolean mHasFeaturedAudiobook;
    final boolean mHasFeaturedEbook;
    final boolean mHasFeaturedNewsstand;
    final boolean mHasFeaturedPodcast;
    final boolean mHasFeaturedUplay;
    final boolean mHasFeaturedAbridgment;

    /**
     * Last boolean of the contiguous run; the deeplink string is written after it, before the long
     * list.
     */
    final boolean mHasAiChat;

    final String mDeeplinkScheme;
    /**
     * The only list whose elements are Long rather than String; writeList boxes each element with
     * a type tag, so the values come back as Long.
     */
    final ArrayList<Long> mRemoteMarketplaceList;
    /**
     * Final value in the Parcel layout; any new field added after it must also be added at the end
     * of both writeToParcel and the Parcel constructor.
     */
    final boolean mCanUpdateEmail;

    /**
     * Stores every argument unchanged, with no null checks, copying or validation. Because the
     * parameters come in long runs of String and boolean, two swapped neighbours still compile and
     * silently land in the wrong fields. Adding a field therefore means keeping this list, the
     * field list, toString and both Parcel methods in step.
     */
    public Marketplace(
            String marketplaceId,
            String title,
            boolean hidden,
            ArrayList<String> languages,
            ArrayList<String> regions,
            String productionBaseUrl,
            String productionMediaBaseUrl,
            String productionBaseApiUrl,
            String productionNewsMediaBaseUrl,
            String productionDimoBaseUrl,
            String productionDimoMediaBaseUrl,
            String developmentBaseUrl,
            String developmentMediaBaseUrl,
            String developmentBaseApiUrl,
            String developmentNewsMediaBaseUrl,
            String developmentDimoBaseUrl,
            String developmentDimoMediaBaseUrl,
            String faqUrl,
            String imageResource,
            String imageResourceByLanguage,
            ArrayList<String> productTypeAllowed,
            ArrayList<String> bannerTypeAllowed,
            ArrayList<String> productEngineAllowed,
            ArrayList<String> featuredDataTypeAllowed,
            ArrayList<String> featuredDataAppTemplateAllowed,
            boolean useGroupedSearch,
            boolean hasFacebookLogin,
            boolean hasGoogleLogin,
            boolean hasAppleLogin,
            boolean hasSignup,
            boolean hasMobileLogin,
            boolean hasExploreMode,
            boolean hasVoucherSubscription,
            boolean hasGoogleSubscription,
            boolean hasAppleSubscription,
            boolean hasKidsMode,
            boolean hasBookContent,
            boolean hasAudiobookContent,
            boolean hasEbookContent,
            boolean hasNewsstandContent,
            boolean hasPodcastContent,
            boolean hasUplayContent,
            boolean hasNewsContent,
            boolean hasRadioContent,
            boolean hasAbridgmentContent,
            boolean hasFeaturedGeneral,
            boolean hasFeaturedHome,
            boolean hasFeaturedAudiobook,
            boolean hasFeaturedEbook,
            boolean hasFeaturedNewsstand,
            boolean hasFeaturedPodcast,
            boolean hasFeaturedUplay,
            boolean hasFeaturedAbridgment,
            boolean hasAiChat,
            String deeplinkScheme,
            ArrayList<Long> remoteMarketplaceList,
            boolean canUpdateEmail
    ) {
        // Straight assignments in declaration order; list arguments are kept by reference, not
        // copied.
        mMarketplaceId = marketplaceId;
        mTitle = title;
        mHidden = hidden;
        mLanguages = languages;
        mRegions = regions;
        mProductionBaseUrl = productionBaseUrl;
        mProductionMediaBaseUrl = productionMediaBaseUrl;
        mProductionBaseApiUrl = productionBaseApiUrl;
        mProductionNewsMediaBaseUrl = productionNewsMediaBaseUrl;
        mProductionDimoBaseUrl = productionDimoBaseUrl;
        mProductionDimoMediaBaseUrl = productionDimoMediaBaseUrl;
        mDevelopmentBaseUrl = developmentBaseUrl;
        mDevelopmentMediaBaseUrl = developmentMediaBaseUrl;
        mDevelopmentBaseApiUrl = developmentBaseApiUrl;
        mDevelopmentNewsMediaBaseUrl = developmentNewsMediaBaseUrl;
        mDevelopmentDimoBaseUrl = developmentDimoBaseUrl;
        mDevelopmentDimoMediaBaseUrl = developmentDimoMediaBaseUrl;
        mFaqUrl = faqUrl;
        mImageResource = imageResource;
        mImageResourceByLanguage = imageResourceByLanguage;
        mProductTypeAllowed = productTypeAllowed;
        mBannerTypeAllowed = bannerTypeAllowed;
        mProductEngineAllowed = productEngineAllowed;
        mFeaturedDataTypeAllowed = featuredDataTypeAllowed;
        mFeaturedDataAppTemplateAllowed = featuredDataAppTemplateAllowed;
        mUseGroupedSearch = useGroupedSearch;
        mHasFacebookLogin = hasFacebookLogin;
        mHasGoogleLogin = hasGoogleLogin;
        mHasAppleLogin = hasAppleLogin;
        mHasSignup = hasSignup;
        mHasMobileLogin = hasMobileLogin;
        mHasExploreMode = hasExploreMode;
        mHasVoucherSubscription = hasVoucherSubscription;
        mHasGoogleSubscription = hasGoogleSubscription;
        mHasAppleSubscription = hasAppleSubscription;
        mHasKidsMode = hasKidsMode;
        mHasBookContent = hasBookContent;
        mHasAudiobookContent = hasAudiobookContent;
        mHasEbookContent = hasEbookContent;
        mHasNewsstandContent = hasNewsstandContent;
        mHasPodcastContent = hasPodcastContent;
        mHasUplayContent = hasUplayContent;
        mHasNewsContent = hasNewsContent;
        mHasRadioContent = hasRadioContent;
        mHasAbridgmentContent = hasAbridgmentContent;
        mHasFeaturedGeneral = hasFeaturedGeneral;
        mHasFeaturedHome = hasFeaturedHome;
        mHasFeaturedAudiobook = hasFeaturedAudiobook;
        mHasFeaturedEbook = hasFeaturedEbook;
        mHasFeaturedNewsstand = hasFeaturedNewsstand;
        mHasFeaturedPodcast = hasFeaturedPodcast;
        mHasFeaturedUplay = hasFeaturedUplay;
        mHasFeaturedAbridgment = hasFeaturedAbridgment;
        mHasAiChat = hasAiChat;
        mDeeplinkScheme = deeplinkScheme;
        mRemoteMarketplaceList = remoteMarketplaceList;
        mCanUpdateEmail = canUpdateEmail;
    }

    /**
     * Prints every field by name in declaration order, including all endpoint strings.
     */
    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, and lists print through
        // ArrayList.toString. For example, hidden false with languages holding en and id yields
        // ",mHidden=false,mLanguages=[en, id]" inside the braces.
        return "Marketplace{" +
                "mMarketplaceId=" + mMarketplaceId +
                ",mTitle=" + mTitle +
                ",mHidden=" + mHidden +
                ",mLanguages=" + mLanguages +
                ",mRegions=" + mRegions +
                ",mProductionBaseUrl=" + mProductionBaseUrl +
                ",mProductionMediaBaseUrl=" + mProductionMediaBaseUrl +
                ",mProductionBaseApiUrl=" + mProductionBaseApiUrl +
                ",mProductionNewsMediaBaseUrl=" + mProductionNewsMediaBaseUrl +
                ",mProductionDimoBaseUrl=" + mProductionDimoBaseUrl +
                ",mProductionDimoMediaBaseUrl=" + mProductionDimoMediaBaseUrl +
                ",mDevelopmentBaseUrl=" + mDevelopmentBaseUrl +
                ",mDevelopmentMediaBaseUrl=" + mDevelopmentMediaBaseUrl +
                ",mDevelopmentBaseApiUrl=" + mDevelopmentBaseApiUrl +
                ",mDevelopmentNewsMediaBaseUrl=" + mDevelopmentNewsMediaBaseUrl +
                ",mDevelopmentDimoBaseUrl=" + mDevelopmentDimoBaseUrl +
                ",mDevelopmentDimoMediaBaseUrl=" + mDevelopmentDimoMediaBaseUrl +
                ",mFaqUrl=" + mFaqUrl +
                ",mImageResource=" + mImageResource +
                ",mImageResourceByLanguage=" + mImageResourceByLanguage +
                ",mProductTypeAllowed=" + mProductTypeAllowed +
                ",mBannerTypeAllowed=" + mBannerTypeAllowed +
                ",mProductEngineAllowed=" + mProductEngineAllowed +
                ",mFeaturedDataTypeAllowed=" + mFeaturedDataTypeAllowed +
                ",mFeaturedDataAppTemplateAllowed=" + mFeaturedDataAppTemplateAllowed +
                ",mUseGroupedSearch=" + mUseGroupedSearch +
                ",mHasFacebookLogin=" + mHasFacebookLogin +
                ",mHasGoogleLogin=" + mHasGoogleLogin +
                ",mHasAppleLogin=" + mHasAppleLogin +
                ",mHasSignup=" + mHasSignup +
                ",mHasMobileLogin=" + mHasMobileLogin +
                ",mHasExploreMode=" + mHasExploreMode +
                ",mHasVoucherSubscription=" + mHasVoucherSubscription +
                ",mHasGoogleSubscription=" + mHasGoogleSubscription +
                ",mHasAppleSubscription=" + mHasAppleSubscription +
                ",mHasKidsMode=" + mHasKidsMode +
                ",mHasBookContent=" + mHasBookContent +
                ",mHasAudiobookContent=" + mHasAudiobookContent +
                ",mHasEbookContent=" + mHasEbookContent +
                ",mHasNewsstandContent=" + mHasNewsstandContent +
                ",mHasPodcastContent=" + mHasPodcastContent +
                ",mHasUplayContent=" + mHasUplayContent +
                ",mHasNewsContent=" + mHasNewsContent +
                ",mHasRadioContent=" + mHasRadioContent +
                ",mHasAbridgmentContent=" + mHasAbridgmentContent +
                ",mHasFeaturedGeneral=" + mHasFeaturedGeneral +
                ",mHasFeaturedHome=" + mHasFeaturedHome +
                ",mHasFeaturedAudiobook=" + mHasFeaturedAudiobook +
                ",mHasFeaturedEbook=" + mHasFeaturedEbook +
                ",mHasFeaturedNewsstand=" + mHasFeaturedNewsstand +
                ",mHasFeaturedPodcast=" + mHasFeaturedPodcast +
                ",mHasFeaturedUplay=" + mHasFeaturedUplay +
                ",mHasFeaturedAbridgment=" + mHasFeaturedAbridgment +
                ",mHasAiChat=" + mHasAiChat +
                ",mDeeplinkScheme=" + mDeeplinkScheme +
                ",mRemoteMarketplaceList=" + mRemoteMarketplaceList +
                ",mCanUpdateEmail=" + mCanUpdateEmail +
                "}";
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. Parcel
     * keeps no field names, so if one read is added, removed or reordered without the matching
     * write, every later value is read from the wrong slot.
     */
    public Marketplace(Parcel in) {
        // readString returns null when a null string was written, so null strings survive the
        // round trip.
        mMarketplaceId = in.readString();
        mTitle = in.readString();
        // Any nonzero byte counts as true; writeToParcel only ever writes 1 or 0.
        mHidden = in.readByte() != 0;

        // A fresh list is needed because readList appends into the list it is given. If the
        // written list was null, the Parcel holds a negative count, nothing is appended, and the
        // field ends up as an empty list rather than null.
        mLanguages = new ArrayList<>();
        // The class loader lets readList resolve typed elements; here they are String values.
        in.readList(mLanguages, getClass().getClassLoader());

        mRegions = new ArrayList<>();
        in.readList(mRegions, getClass().getClassLoader());

        // Thirteen string reads in a row, matching the thirteen writeString calls from
        // mProductionBaseUrl through mFaqUrl in writeToParcel.
        mProductionBaseUrl = in.readString();
        mProductionMediaBaseUrl = in.readString();
        mProductionBaseApiUrl = in.readString();
        mProductionNewsMediaBaseUrl = in.readString();
        mProductionDimoBaseUrl = in.readString();
        mProductionDimoMediaBaseUrl = in.readString();
        mDevelopmentBaseUrl = in.readString();
        mDevelopmentMediaBaseUrl = in.readString();
        mDevelopmentBaseApiUrl = in.readString();
        mDevelopmentNewsMediaBaseUrl = in.readString();
        mDevelopmentDimoBaseUrl = in.readString();
        mDevelopmentDimoMediaBaseUrl = in.readString();
        mFaqUrl = in.readString();

        mImageResource = in.readString();
        mImageResourceByLanguage = in.readString();

        // The five allow-lists are read back to back in the same order writeToParcel writes them;
        // each needs its own fresh list for the same reason as mLanguages.
        mProductTypeAllowed = new ArrayList<>();
        in.readList(mProductTypeAllowed, getClass().getClassLoader());

        mBannerTypeAllowed = new ArrayList<>();
        in.readList(mBannerTypeAllowed, getClass().getClassLoader());

        mProductEngineAllowed = new ArrayList<>();
        in.readList(mProductEngineAllowed, getClass().getClassLoader());

        mFeaturedDataTypeAllowed = new ArrayList<>();
        in.readList(mFeaturedDataTypeAllowed, getClass().getClassLoader());

        mFeaturedDataAppTemplateAllowed = new ArrayList<>();
        in.readList(mFeaturedDataAppTemplateAllowed, getClass().getClassLoader());

        // Twenty-nine boolean bytes follow, from mUseGroupedSearch to mHasAiChat, matching
        // writeToParcel one for one.
        mUseGroupedSearch = in.readByte() != 0;
        mHasFacebookLogin = in.readByte() != 0;
        mHasGoogleLogin = in.readByte() != 0;
        mHasAppleLogin = in.readByte() != 0;
        mHasSignup = in.readByte() != 0;
        mHasMobileLogin = in.readByte() != 0;
        mHasExploreMode = in.readByte() != 0;
        mHasVoucherSubscription = in.readByte() != 0;
        mHasGoogleSubscription = in.readByte() != 0;
        mHasAppleSubscription = in.readByte() != 0;
        mHasKidsMode = in.readByte() != 0;
        mHasBookContent = in.readByte() != 0;
        mHasAudiobookContent = in.readByte() != 0;
        mHasEbookContent = in.readByte() != 0;
        mHasNewsstandContent = in.readByte() != 0;
        mHasPodcastContent = in.readByte() != 0;
        mHasUplayContent = in.readByte() != 0;
        mHasNewsContent = in.readByte() != 0;
        mHasRadioContent = in.readByte() != 0;
        mHasAbridgmentContent = in.readByte() != 0;
        mHasFeaturedGeneral = in.readByte() != 0;
        mHasFeaturedHome = in.readByte() != 0;
        mHasFeaturedAudiobook = in.readByte() != 0;
        mHasFeaturedEbook = in.readByte() != 0;
        mHasFeaturedNewsstand = in.readByte() != 0;
        mHasFeaturedPodcast = in.readByte() != 0;
        mHasFeaturedUplay = in.readByte() != 0;
        mHasFeaturedAbridgment = in.readByte() != 0;
        mHasAiChat = in.readByte() != 0;
        // The string read sits between the boolean run and the long list, just as in
        // writeToParcel.
        mDeeplinkScheme = in.readString();

        // Elements come back as Long because writeList tagged each one with its type; a null list
        // again becomes empty.
        mRemoteMarketplaceList = new ArrayList<>();
        in.readList(mRemoteMarketplaceList, getClass().getClassLoader());

        // Last read; the Parcel position after it belongs to whatever the caller wrote next.
        mCanUpdateEmail = in.readByte() != 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them. The flags argument
     * is never used, so the output is the same whatever flags are passed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written with writeString, which also records null, so the reader gets null
        // back.
        dest.writeString(mMarketplaceId);
        dest.writeString(mTitle);
        // Booleans are written as one byte each because there is no separate boolean slot for them
        // here; 1 for true, 0 for false.
        dest.writeByte(mHidden ? (byte) 1 : (byte) 0);
        // writeList writes a count and then each element with a type tag; a null list is written
        // as a count of -1.
        dest.writeList(mLanguages);
        dest.writeList(mRegions);
        dest.writeString(mProductionBaseUrl);
        dest.writeString(mProductionMediaBaseUrl);
        dest.writeString(mProductionBaseApiUrl);
        dest.writeString(mProductionNewsMediaBaseUrl);
        dest.writeString(mProductionDimoBaseUrl);
        dest.writeString(mProductionDimoMediaBaseUrl);
        dest.writeString(mDevelopmentBaseUrl);
        dest.writeString(mDevelopmentMediaBaseUrl);
        dest.writeString(mDevelopmentBaseApiUrl);
        dest.writeString(mDevelopmentNewsMediaBaseUrl);
        dest.writeString(mDevelopmentDimoBaseUrl);
        dest.writeString(mDevelopmentDimoMediaBaseUrl);
        dest.writeString(mFaqUrl);
        dest.writeString(mImageResource);
        dest.writeString(mImageResourceByLanguage);
        dest.writeList(mProductTypeAllowed);
        dest.writeList(mBannerTypeAllowed);
        dest.writeList(mProductEngineAllowed);
        dest.writeList(mFeaturedDataTypeAllowed);
        dest.writeList(mFeaturedDataAppTemplateAllowed);
        // The boolean run starts here and must stay in the same order as the reads in the Parcel
        // constructor.
        dest.writeByte(mUseGroupedSearch ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFacebookLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasGoogleLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasAppleLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasSignup ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasMobileLogin ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasExploreMode ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasVoucherSubscription ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasGoogleSubscription ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasAppleSubscription ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasKidsMode ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasBookContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasAudiobookContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasEbookContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasNewsstandContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasPodcastContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasUplayContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasNewsContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasRadioContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasAbridgmentContent ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedGeneral ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedHome ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedAudiobook ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedEbook ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedNewsstand ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedPodcast ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedUplay ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasFeaturedAbridgment ? (byte) 1 : (byte) 0);
        dest.writeByte(mHasAiChat ? (byte) 1 : (byte) 0);
        dest.writeString(mDeeplinkScheme);
        // Long elements are tagged per element, so the reader recovers Long values without knowing
        // the element type in advance.
        dest.writeList(mRemoteMarketplaceList);
        // Must remain the last write to match the final read in the Parcel constructor.
        dest.writeByte(mCanUpdateEmail ? (byte) 1 : (byte) 0);
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Public static field with the name the Parcelable mechanism looks up; the framework uses it
     * to turn a Parcel back into a Marketplace.
     */
    public static final Creator<Marketplace> CREATOR = new Creator<Marketplace>() {
        @Override
        public Marketplace createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads from the Parcel's current position
            // onward.
            return new Marketplace(in);
        }

        @Override
        public Marketplace[] newArray(int size) {
            // Allocates an array of the requested size whose slots all start as null; the
            // framework fills them.
            return new Marketplace[size];
        }
    };

    /**
     * Getters are ordered alphabetically, not in field order. This one returns the stored list
     * itself, so changes a caller makes are visible to every holder of this object.
     */
    public ArrayList<String> getBannerTypeAllowed() {
        return mBannerTypeAllowed;
    }

    /**
     * Plain field reads like this one return the value set by the constructor or read from the
     * Parcel, with no defaults applied.
     */
    public boolean getCanUpdateEmail() {
        return mCanUpdateEmail;
    }

    public String getDeeplinkScheme() {
        return mDeeplinkScheme;
    }

    /**
     * Development getters return the development strings exactly as stored; a null development
     * value is not replaced by its production counterpart.
     */
    public String getDevelopmentBaseApiUrl() {
        return mDevelopmentBaseApiUrl;
    }

    public String getDevelopmentBaseUrl() {
        return mDevelopmentBaseUrl;
    }

    public String getDevelopmentDimoBaseUrl() {
        return mDevelopmentDimoBaseUrl;
    }

    public String getDevelopmentDimoMediaBaseUrl() {
        return mDevelopmentDimoMediaBaseUrl;
    }

    public String getDevelopmentMediaBaseUrl() {
        return mDevelopmentMediaBaseUrl;
    }

    public String getDevelopmentNewsMediaBaseUrl() {
        return mDevelopmentNewsMediaBaseUrl;
    }

    public String getFaqUrl() {
        return mFaqUrl;
    }

    /**
     * Returns the shared list, which is empty rather than null after a Parcel round trip if the
     * original was null.
     */
    public ArrayList<String> getFeaturedDataAppTemplateAllowed() {
        return mFeaturedDataAppTemplateAllowed;
    }

    public ArrayList<String> getFeaturedDataTypeAllowed() {
        return mFeaturedDataTypeAllowed;
    }

    public boolean getHasAbridgmentContent() {
        return mHasAbridgmentContent;
    }

    public boolean getHasAiChat() {
        return mHasAiChat;
    }

    public boolean getHasAppleLogin() {
        return mHasAppleLogin;
    }

    public boolean getHasAppleSubscription() {
        return mHasAppleSubscription;
    }

    public boolean getHasAudiobookContent() {
        return mHasAudiobookContent;
    }

    public boolean getHasBookContent() {
        return mHasBookContent;
    }

    public boolean getHasEbookContent() {
        return mHasEbookContent;
    }

    public boolean getHasExploreMode() {
        return mHasExploreMode;
    }

    public boolean getHasFacebookLogin() {
        return mHasFacebookLogin;
    }

    public boolean getHasFeaturedAbridgment() {
        return mHasFeaturedAbridgment;
    }

    public boolean getHasFeaturedAudiobook() {
        return mHasFeaturedAudiobook;
    }

    public boolean getHasFeaturedEbook() {
        return mHasFeaturedEbook;
    }

    public boolean getHasFeaturedGeneral() {
        return mHasFeaturedGeneral;
    }

    public boolean getHasFeaturedHome() {
        return mHasFeaturedHome;
    }

    public boolean getHasFeaturedNewsstand() {
        return mHasFeaturedNewsstand;
    }

    public boolean getHasFeaturedPodcast() {
        return mHasFeaturedPodcast;
    }

    public boolean getHasFeaturedUplay() {
        return mHasFeaturedUplay;
    }

    public boolean getHasGoogleLogin() {
        return mHasGoogleLogin;
    }

    public boolean getHasGoogleSubscription() {
        return mHasGoogleSubscription;
    }

    public boolean getHasKidsMode() {
        return mHasKidsMode;
    }

    public boolean getHasMobileLogin() {
        return mHasMobileLogin;
    }

    public boolean getHasNewsContent() {
        return mHasNewsContent;
    }

    public boolean getHasNewsstandContent() {
        return mHasNewsstandContent;
    }

    public boolean getHasPodcastContent() {
        return mHasPodcastContent;
    }

    public boolean getHasRadioContent() {
        return mHasRadioContent;
    }

    public boolean getHasSignup() {
        return mHasSignup;
    }

    public boolean getHasUplayContent() {
        return mHasUplayContent;
    }

    public boolean getHasVoucherSubscription() {
        return mHasVoucherSubscription;
    }

    /**
     * Reports the flag exactly as stored; this class does not use it to filter anything itself.
     */
    public boolean getHidden() {
        return mHidden;
    }

    public String getImageResource() {
        return mImageResource;
    }

    public String getImageResourceByLanguage() {
        return mImageResourceByLanguage;
    }

    /**
     * Returns the same list the constructor received, or the list built from the Parcel; neither
     * is copied on the way out.
     */
    public ArrayList<String> getLanguages() {
        return mLanguages;
    }

    public String getMarketplaceId() {
        return mMarketplaceId;
    }

    public ArrayList<String> getProductEngineAllowed() {
        return mProductEngineAllowed;
    }

    public ArrayList<String> getProductTypeAllowed() {
        return mProductTypeAllowed;
    }

    /**
     * Production getters return the production strings exactly as stored; which of the two
     * endpoint sets gets used depends on the caller.
     */
    public String getProductionBaseApiUrl() {
        return mProductionBaseApiUrl;
    }

    public String getProductionBaseUrl() {
        return mProductionBaseUrl;
    }

    public String getProductionDimoBaseUrl() {
        return mProductionDimoBaseUrl;
    }

    public String getProductionDimoMediaBaseUrl() {
        return mProductionDimoMediaBaseUrl;
    }

    public String getProductionMediaBaseUrl() {
        return mProductionMediaBaseUrl;
    }

    public String getProductionNewsMediaBaseUrl() {
        return mProductionNewsMediaBaseUrl;
    }

    public ArrayList<String> getRegions() {
        return mRegions;
    }

    /**
     * Returns the stored list of Long values; after parceling, this is the rebuilt list, not the
     * original instance.
     */
    public ArrayList<Long> getRemoteMarketplaceList() {
        return mRemoteMarketplaceList;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Last getter; like the others it only reads the final field.
     */
    public boolean getUseGroupedSearch() {
        return mUseGroupedSearch;
    }
}
