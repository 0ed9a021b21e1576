/*
 * Customer record whose fields are all final, built either from explicit values or from an Android
 * Parcel. The main constructor stores each argument as given, and writeToParcel flattens every
 * field in one fixed order. The Parcel constructor reads the fields back in that same order. It
 * hands the three nested objects to their own Parcel constructors and fills the four lists through
 * Parcel.readList. CREATOR is the hook Android uses to rebuild an instance, and the getters hand
 * out the stored references directly.
 */
package com.brisatia.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * Both constructors must fill every final field. A new field has to be added to the main
 * constructor, writeToParcel, the Parcel constructor and toString, at matching positions in the
 * two parcel methods.
 */
public final class Customer implements Parcelable
{
    /**
     * Listas de campos.
     */
    final long mCustomerId;
    final String mMarketplace;
    final long mMarketplaceId;
    final String mNickname;
    final String mName;
    final String mEmail;
    final String mFacebookId;
    final boolean mHasSubscription;
    final String mSubscriptionCaption;
    final String mCancelInstructions;
    final String mToken;
    /**
     * Written inline through its own writeToParcel with no marker for an absent object, so it must
     * be non-null whenever this Customer is parcelled. The Parcel constructor always builds a
     * non-null instance.
     */
    final CustomerSubscription mSubscription;
    final boolean mHasPlanChange;
    final boolean mHasApple;
    final boolean mHasGoogle;
    /**
     * Same non-null requirement as mSubscription, and so is mLoginAdditionalData below.
     */
    final AccessPackage mConsolidatedAccessPackage;
    /**
     * The four ArrayList fields are final only as references; their contents can still change,
     * because the getters return the lists themselves.
     */
    final ArrayList<AccessPackage> mAccessPackages;
    final CustomerLoginAdditionalData mLoginAdditionalData;
    final String mGender;
    final int mTotalSubscriptions;
    final int mTotalBillings;
    final int mTotalPayments;
    final ArrayList<CustomerSubscriptionLtv> mLtv;
    /**
     * Parcelled as epoch milliseconds, so it must be non-null when written; mCreatedAt has the
     * same requirement.
     */
    final Date mRegisterDate;
    final ArrayList<SubscriptionAddon> mBundleDigitalLicenses;
    final boolean mHasLicenses;
    final ArrayList<License> mLicenses;
    final boolean mHasMembership;
    final boolean mHasActiveMembership;
    final boolean mHasAppSubscription;
    final boolean mHasActiveAppSubscription;
    final boolean mHasAddonCredit;
    final int mCreditsAvailable;
    final Date mCreatedAt;

    @Override
    public String toString()
    {
        // Builds the text by plain concatenation. A null string or nested object prints as "null",
        // nested objects and lists use their own toString, and Dates use Date.toString.
        return "Customer{"
            + "mCustomerId=" + mCustomerId
            + ",mMarketplace=" + mMarketplace
            + ",mMarketplaceId=" + mMarketplaceId
            + ",mNickname=" + mNickname
            + ",mName=" + mName
            + ",mEmail=" + mEmail
            + ",mFacebookId=" + mFacebookId
            + ",mHasSubscription=" + mHasSubscription
            + ",mSubscriptionCaption=" + mSubscriptionCaption
            + ",mCancelInstructions=" + mCancelInstructions
            + ",mToken=" + mToken
            + ",mSubscription=" + mSubscription
            + ",mHasPlanChange=" + mHasPlanChange
            + ",mHasApple=" + mHasApple
            + ",mHasGoogle=" + mHasGoogle
            + ",mConsolidatedAccessPackage=" + mConsolidatedAccessPackage
            + ",mAccessPackages=" + mAccessPackages
            + ",mLoginAdditionalData=" + mLoginAdditionalData
            + ",mGender=" + mGender
            + ",mTotalSubscriptions=" + mTotalSubscriptions
            + ",mTotalBillings=" + mTotalBillings
            + ",mTotalPayments=" + mTotalPayments
            + ",mLtv=" + mLtv
            + ",mRegisterDate=" + mRegisterDate
            + ",mBundleDigitalLicenses=" + mBundleDigitalLicenses
            + ",mHasLicenses=" + mHasLicenses
            + ",mLicenses=" + mLicenses
            + ",mHasMembership=" + mHasMembership
            + ",mHasActiveMembership=" + mHasActiveMembership
            + ",mHasAppSubscription=" + mHasAppSubscription
            + ",mHasActiveAppSubscription=" + mHasActiveAppSubscription
            + ",mHasAddonCredit=" + mHasAddonCredit
            + ",mCreditsAvailable=" + mCreditsAvailable
            + ",mCreatedAt=" + mCreatedAt
            + "}";
    }

    /**
     * Stores each argument by reference with no null checks and no copies. Lists and Dates passed
     * in stay shared with the caller.
     */
    public Customer(final long customerId,
            final String marketplace,
            final long marketplaceId,
            final String nickname,
            final String name,
            final String email,
            final String facebookId,
            final boolean hasSubscription,
            final String subscriptionCaption,
            final String cancelInstructions,
            final String token,
            final CustomerSubscription subscription,
            final boolean hasPlanChange,
            final boolean hasApple,
            final boolean hasGoogle,
            final AccessPackage consolidatedAccessPackage,
            final ArrayList<AccessPackage> accessPackages,
            final CustomerLoginAdditionalData loginAdditionalData,
            final String gender,
            final int totalSubscriptions,
            final int totalBillings,
            final int totalPayments,
            final ArrayList<CustomerSubscriptionLtv> ltv,
            final Date registerDate,
            final ArrayList<SubscriptionAddon> bundleDigitalLicenses,
            final boolean hasLicenses,
            final ArrayList<License> licenses,
            final boolean hasMembership,
            final boolean hasActiveMembership,
            final boolean hasAppSubscription,
            final boolean hasActiveAppSubscription,
            final boolean hasAddonCredit,
            final int creditsAvailable,
            final Date createdAt)
    {
        mCustomerId = customerId;
        mMarketplace = marketplace;
        mMarketplaceId = marketplaceId;
        mNickname = nickname;
        mName = name;
        mEmail = email;
        mFacebookId = facebookId;
        mHasSubscription = hasSubscription;
        mSubscriptionCaption = subscriptionCaption;
        mCancelInstructions = cancelInstructions;
        mToken = token;
        mSubscription = subscription;
        mHasPlanChange = hasPlanChange;
        mHasApple = hasApple;
        mHasGoogle = hasGoogle;
        mConsolidatedAccessPackage = consolidatedAccessPackage;
        mAccessPackages = accessPackages;
        mLoginAdditionalData = loginAdditionalData;
        mGender = gender;
        mTotalSubscriptions = totalSubscriptions;
        mTotalBillings = totalBillings;
        mTotalPayments = totalPayments;
        mLtv = ltv;
        mRegisterDate = registerDate;
        mBundleDigitalLicenses = bundleDigitalLicenses;
        mHasLicenses = hasLicenses;
        mLicenses = licenses;
        mHasMembership = hasMembership;
        mHasActiveMembership = hasActiveMembership;
        mHasAppSubscription = hasAppSubscription;
        mHasActiveAppSubscription = hasActiveAppSubscription;
        mHasAddonCredit = hasAddonCredit;
        mCreditsAvailable = creditsAvailable;
        mCreatedAt = createdAt;
    }

    /**
     *
     * this constructor is used to instantiate data obtained from a Parcel
     * @param in Parcel
     */
    public Customer(Parcel in) {
        // Reads must mirror writeToParcel one for one, because the Parcel holds no field names. A
        // missing or reordered read shifts every later value; for example, swapping the mName and
        // mEmail reads would silently swap their values, since both are strings.
        mCustomerId = in.readLong();
        mMarketplace = in.readString();
        mMarketplaceId = in.readLong();
        mNickname = in.readString();
        mName = in.readString();
        mEmail = in.readString();
        mFacebookId = in.readString();
        // Booleans travel as one byte. Any non-zero byte reads back as true, while writeToParcel
        // only ever writes 1 or 0.
        mHasSubscription = in.readByte() != 0;
        mSubscriptionCaption = in.readString();
        mCancelInstructions = in.readString();
        mToken = in.readString();
        // Calls the nested Parcel constructor directly rather than through CREATOR. It reads from
        // the current position, right after mToken, which is exactly where writeToParcel inlines
        // mSubscription.
        mSubscription = new CustomerSubscription(in);
        mHasPlanChange = in.readByte() != 0;
        mHasApple = in.readByte() != 0;
        mHasGoogle = in.readByte() != 0;
        mConsolidatedAccessPackage = new AccessPackage(in);
        // readList appends into the list it is given, so a fresh ArrayList is created first and
        // each list field ends up non-null. The class loader lets Parcel find each element's
        // class.
        mAccessPackages = new ArrayList();
        in.readList(mAccessPackages, getClass().getClassLoader());
        mLoginAdditionalData = new CustomerLoginAdditionalData(in);
        mGender = in.readString();
        mTotalSubscriptions = in.readInt();
        mTotalBillings = in.readInt();
        mTotalPayments = in.readInt();
        mLtv = new ArrayList();
        in.readList(mLtv, getClass().getClassLoader());
        // Rebuilds the Date from the millisecond count written by getTime; a stored 0, for
        // example, restores the Unix epoch.
        mRegisterDate = new Date(in.readLong());
        mBundleDigitalLicenses = new ArrayList();
        in.readList(mBundleDigitalLicenses, getClass().getClassLoader());
        mHasLicenses = in.readByte() != 0;
        mLicenses = new ArrayList();
        in.readList(mLicenses, getClass().getClassLoader());
        mHasMembership = in.readByte() != 0;
        mHasActiveMembership = in.readByte() != 0;
        mHasAppSubscription = in.readByte() != 0;
        mHasActiveAppSubscription = in.readByte() != 0;
        mHasAddonCredit = in.readByte() != 0;
        mCreditsAvailable = in.readInt();
        // The final read, and it must stay last to match the final write in writeToParcel.
        mCreatedAt = new Date(in.readLong());
    }

    /**
     *
     * @param dest the destinated parcel
     * @param flags additional flags about how the object should be written.
     * May be 0, PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in exactly the order the Parcel constructor reads, and passes flags on unchanged
        // to the three nested objects.
        dest.writeLong(mCustomerId);
        dest.writeString(mMarketplace);
        dest.writeLong(mMarketplaceId);
        dest.writeString(mNickname);
        dest.writeString(mName);
        dest.writeString(mEmail);
        dest.writeString(mFacebookId);
        // Encodes the boolean as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mHasSubscription ? 1 : 0));
        dest.writeString(mSubscriptionCaption);
        dest.writeString(mCancelInstructions);
        dest.writeString(mToken);
        // Throws NullPointerException if mSubscription is null, since nothing in the stream can
        // mark an absent object; the two nested writes below behave the same way.
        mSubscription.writeToParcel(dest, flags);
        dest.writeByte((byte) (mHasPlanChange ? 1 : 0));
        dest.writeByte((byte) (mHasApple ? 1 : 0));
        dest.writeByte((byte) (mHasGoogle ? 1 : 0));
        mConsolidatedAccessPackage.writeToParcel(dest, flags);
        // writeList stores the element count followed by each element together with its type, and
        // readList needs that type to rebuild each element.
        dest.writeList(this.mAccessPackages);
        mLoginAdditionalData.writeToParcel(dest, flags);
        dest.writeString(mGender);
        dest.writeInt(mTotalSubscriptions);
        dest.writeInt(mTotalBillings);
        dest.writeInt(mTotalPayments);
        dest.writeList(mLtv);
        // getTime throws NullPointerException on a null mRegisterDate, and the same happens with
        // mCreatedAt at the end.
        dest.writeLong(mRegisterDate.getTime());
        dest.writeList(mBundleDigitalLicenses);
        dest.writeByte((byte) (mHasLicenses ? 1 : 0));
        dest.writeList(mLicenses);
        dest.writeByte((byte) (mHasMembership ? 1 : 0));
        dest.writeByte((byte) (mHasActiveMembership ? 1 : 0));
        dest.writeByte((byte) (mHasAppSubscription ? 1 : 0));
        dest.writeByte((byte) (mHasActiveAppSubscription ? 1 : 0));
        dest.writeByte((byte) (mHasAddonCredit ? 1 : 0));
        dest.writeInt(mCreditsAvailable);
        dest.writeLong(mCreatedAt.getTime());
    }

    /**
     *
     * @return a bitmask of special object kinds; always 0
     */
    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so the file-descriptor bit is left
        // clear.
        return 0;
    }

    /**
     * parcelable static creator
     */
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        /**
         * create a new instance of the parcelable class, instantiating it from the given Parcel whose
         * data had previously been written by
         * {@link Parcelable#writeToParcel(Parcel, int) Parcelable.writeToParcel()}.
         *
         * @param source The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        @Override
        public Customer createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor. Android looks up this public static CREATOR
            // field whenever it has to unparcel a Customer, for example from a list written with
            // writeList.
            return new Customer(source);
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         *         initialized to null.
         */
        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    /**
     * Métodos para getter.
     */

    public ArrayList<AccessPackage> getAccessPackages()
    {
        // Returns the stored list itself, so anything the caller adds or removes shows up in this
        // Customer and in any later writeToParcel.
        return mAccessPackages;
    }

    public ArrayList<SubscriptionAddon> getBundleDigitalLicenses()
    {
        return mBundleDigitalLicenses;
    }

    public String getCancelInstructions()
    {
        return mCancelInstructions;
    }

    public AccessPackage getConsolidatedAccessPackage()
    {
        return mConsolidatedAccessPackage;
    }

    public Date getCreatedAt()
    {
        // Returns the internal Date, so calling setTime on it changes this Customer.
        return mCreatedAt;
    }

    public int getCreditsAvailable()
    {
        return mCreditsAvailable;
    }

    public long getCustomerId()
    {
        return mCustomerId;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public String getFacebookId()
    {
        return mFacebookId;
    }

    public String getGender()
    {
        return mGender;
    }

    public boolean getHasActiveAppSubscription()
    {
        return mHasActiveAppSubscription;
    }

    public boolean getHasActiveMembership()
    {
        return mHasActiveMembership;
    }

    public boolean getHasAddonCredit()
    {
        return mHasAddonCredit;
    }

    public boolean getHasAppSubscription()
    {
        return mHasAppSubscription;
    }

    public boolean getHasApple()
    {
        return mHasApple;
    }

    public boolean getHasGoogle()
    {
        return mHasGoogle;
    }

    public boolean getHasLicenses()
    {
        return mHasLicenses;
    }

    public boolean getHasMembership()
    {
        return mHasMembership;
    }

    public boolean getHasPlanChange()
    {
        return mHasPlanChange;
    }

    public boolean getHasSubscription()
    {
        return mHasSubscription;
    }

    public ArrayList<License> getLicenses()
    {
        return mLicenses;
    }

    public CustomerLoginAdditionalData getLoginAdditionalData()
    {
        // Never null on an instance rebuilt from a Parcel, because the Parcel constructor always
        // creates it.
        return mLoginAdditionalData;
    }

    public ArrayList<CustomerSubscriptionLtv> getLtv()
    {
        return mLtv;
    }

    public String getMarketplace()
    {
        return mMarketplace;
    }

    public long getMarketplaceId()
    {
        return mMarketplaceId;
    }

    public String getName()
    {
        return mName;
    }

    public String getNickname()
    {
        return mNickname;
    }

    public Date getRegisterDate()
    {
        return mRegisterDate;
    }

    public CustomerSubscription getSubscription()
    {
        // Like getLoginAdditionalData, never null after unparcelling, though the main constructor
        // accepts null.
        return mSubscription;
    }

    public String getSubscriptionCaption()
    {
        return mSubscriptionCaption;
    }

    public String getToken()
    {
        return mToken;
    }

    public int getTotalBillings()
    {
        return mTotalBillings;
    }

    public int getTotalPayments()
    {
        return mTotalPayments;
    }

    public int getTotalSubscriptions()
    {
        return mTotalSubscriptions;
    }
}
