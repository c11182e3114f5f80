/*
 * Encodes and decodes a user verification token, which is a flat run of tag-length-value entries.
 * createUVT writes the authenticator name, any user ID, final challenge, UVI and UVS that are set,
 * then the current time in seconds, the verification method and the matcher version. decodeUvt
 * walks a byte buffer entry by entry, filling the matching field for each known tag and rejecting
 * unknown tags or negative lengths. verifyUVT decodes and then enforces presence, age and user ID
 * length rules. The setters return this, so a token can be built in one chained expression before
 * createUVT is called.
 */
package com.dorrotro.android.client.asm.authenticator;

import com.dorrotro.android.client.asm.api.AsmException;
import com.dorrotro.android.client.utils.Charsets;
import com.dorrotro.android.client.utils.Logger;
import com.dorrotro.android.client.utils.Outcome;
import com.dorrotro.android.uaf.asmcore.TLVCommandEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;

/**
 * UVT decode and encode helper.
 */
public class UVTHelper
{
    public static final String TAG = "UVTHelper";

    public static final short TAG_UVT_AUTHNR_NAME              		= (short)0x6205;

    public static final short TAG_UVT_RESULT                   		= (short)0x6206;

    public static final short TAG_UVT_USER_ID                  		= (short)0x6207;

    public static final short AFI_UVI_RAW_USER_VERIFICATION_INDEX     = (short)0x0103;
    public static final short AFI_UVS_RAW_USER_VERIFICATION_STATE     = (short)0x0105;

    public static final short TAG_UVT_MATCHER_VERSION           		= (short)0x6208;

    public static final short TAG_UVT_USER_VERIFICATION_METHOD         = (short)0x6209;

    // Expected length of a user ID, in bytes.
    public static final short USER_ID_LENGTH                     	 	= 32;

    public static final short TAG_UVT_FINAL_CHALLENGE           		= (short)0x620A;

    public static final short TAG_UVT_TIMESTAMP                         = (short)0x620B;

    public static final short TAG_UVT_MATCHING_SCORE             		= (short)0x620C;

    /**
     * Maximum age in seconds of a token that verifyUVT still accepts, compared against the decoded
     * timestamp.
     */
    public static final int   UVT_LIFETIME                              = 300;	//Seconds

    /**
     * Authenticator name, stored as UTF-8 under TAG_UVT_AUTHNR_NAME; createUVT always writes it
     * first, and verifyUVT rejects a token where it is absent.
     */
    public String  mAaid;

    public byte[]  mUserID                         = null;

    public byte[]  mRawUVI                         = null;

    public byte[]  mRawUVS                         = null;

    /**
     * Filled only by decodeUvt; createUVT never writes a result entry.
     */
    public byte[]  mResult                         = null;

    public byte[]  mFinalChallenge;

    /**
     * Like mResult, this is read by decodeUvt but never written by createUVT.
     */
    public byte[]  mMatchingScore                  = null;

    public int     mUserVerificationMethod         = 0;

    public byte    mMatcherVersion                 = 0;

    /**
     * Seconds since the epoch as read by decodeUvt; createUVT ignores this field and stamps the
     * current time instead.
     */
    public int     mTimestamp                      = 0;

    public UVTHelper(String aaid, byte[] finalChallenge)
    {
        mAaid = aaid;
        mFinalChallenge = finalChallenge;
    }

    public static UVTHelper verifyUVT(byte [] bytes)
    {
        // decodeUvt starts from null fields and a zero timestamp, so any tag missing from the
        // bytes stays null or 0 for the checks below.
        UVTHelper uvt = decodeUvt(bytes);

        if ( uvt.mAaid == null )
        {
            throw new AsmException(Outcome.ACCESS_DENIED, "Missing AAID in UVT");
        }

        if ( uvt.mFinalChallenge == null)
        {
            throw new AsmException(Outcome.ACCESS_DENIED, "Missing Final challange in UVT");
        }

        // Token age in seconds. Example: now 1000 and timestamp 800 gives 200, which passes;
        // timestamp 600 gives 400, which is over 300 and fails. A token with no timestamp entry
        // keeps 0, so the difference is the whole current epoch time and it is always rejected.
        int diff = (int) (System.currentTimeMillis()/1000) - uvt.mTimestamp;
        if ( diff > UVT_LIFETIME)
        {
            throw new AsmException(Outcome.ACCESS_DENIED, "UVT Timestamp validation Failed");
        }

        // The user ID is optional; its length is checked only when the token carries one.
        if (uvt.mUserID != null && uvt.mUserID.length != USER_ID_LENGTH)
        {
            throw new AsmException(Outcome.ACCESS_DENIED, "Invalid userID length");
        }

        return uvt;
    }

    public static UVTHelper decodeUvt(byte[] uvtBytes)
    {
        UVTHelper uvtHelper = new UVTHelper(null, null);
        // Multi-byte values read with getInt below come least significant byte first because of
        // the little-endian order set here.
        ByteBuffer bBuffer = ByteBuffer.wrap(uvtBytes);
        bBuffer.order(ByteOrder.LITTLE_ENDIAN);

        while (bBuffer.hasRemaining())
        {
            // The tag and length are read from the current position, which leaves the buffer at
            // the start of this entry's value.
            TLVCommandEncoder.TagLength tl = TLVCommandEncoder.readTagAndLength(bBuffer);

            int len = tl.length;
            if (len < 0)
            {
                // A negative length would make the byte array allocation below fail, so the
                // structure is rejected with a protocol error first.
                throw new AsmException(Outcome.PROTOCOL_ERROR, "Invalid TLV structure in UVT");
            }

            int tag = tl.tag;

            switch (tag)
            {
                case TAG_UVT_AUTHNR_NAME:

                {
                    byte [] b = new byte[len];
                    bBuffer.get(b);
                    // The name bytes are decoded as UTF-8, the same charset createUVT uses to
                    // encode them.
                    uvtHelper.mAaid = new String(b, Charsets.utf8Charset);
                    break;
                }

                case TAG_UVT_RESULT:

                    byte [] res = new byte[len];
                    bBuffer.get(res);
                    uvtHelper.mResult = res;
                    break;

                case AFI_UVI_RAW_USER_VERIFICATION_INDEX:
                    byte [] res1 = new byte[len];
                    bBuffer.get(res1);
                    uvtHelper.mRawUVI = res1;
                    break;

                case AFI_UVS_RAW_USER_VERIFICATION_STATE:
                    byte [] res2 = new byte[len];
                    bBuffer.get(res2);
                    uvtHelper.mRawUVS = res2;
                    break;

                case TAG_UVT_USER_ID:
                    byte [] userID = new byte[len];
                    bBuffer.get(userID);
                    uvtHelper.mUserID = userID;
                    break;

                case TAG_UVT_MATCHER_VERSION:
                    // Reads a single byte as the matcher version.
                    byte mver = bBuffer.get();
                    uvtHelper.mMatcherVersion = mver;
                    break;

                case TAG_UVT_USER_VERIFICATION_METHOD:
                    // Reads a four-byte integer in the buffer's little-endian order.
                    int uv = bBuffer.getInt();
                    uvtHelper.mUserVerificationMethod = uv;
                    break;

                case TAG_UVT_TIMESTAMP:
                    int timestamp = bBuffer.getInt();
                    uvtHelper.mTimestamp = timestamp;
                    break;

                case TAG_UVT_FINAL_CHALLENGE:
                    byte [] finalChallenge = new byte[len];
                    bBuffer.get(finalChallenge);
                    uvtHelper.mFinalChallenge = finalChallenge;
                    break;

                case TAG_UVT_MATCHING_SCORE:
                    byte [] matchingScore = new byte[len];
                    bBuffer.get(matchingScore);
                    uvtHelper.mMatchingScore = matchingScore;
                    break;

                default:
                    // Any tag outside the known set aborts the whole decode, so an encoder cannot
                    // add new entries without updating this switch.
                    throw new  AsmException(Outcome.PROTOCOL_ERROR, "Unknown tag in UVT structure");
            }
        }

        return uvtHelper;
    }

    public byte[] createUVT()
    {
        try
        {
            // Outer stream that each per-field TLV is appended to in order.
            TLVCommandEncoder.TlvStream uvt = new TLVCommandEncoder.TlvStream(null);

            uvt.writeTlv( new TLVCommandEncoder.TlvStream(TAG_UVT_AUTHNR_NAME).writeTlvBytes(mAaid.getBytes(Charsets.utf8Charset)) );

            if(mUserID != null)
                uvt.writeTlv( (new TLVCommandEncoder.TlvStream(TAG_UVT_USER_ID)).writeTlvBytes(mUserID) );

            if(mFinalChallenge != null)
                uvt.writeTlv( (new TLVCommandEncoder.TlvStream(TAG_UVT_FINAL_CHALLENGE)).writeTlvBytes(mFinalChallenge) );

            if(mRawUVI != null)
                uvt.writeTlv( (new TLVCommandEncoder.TlvStream(AFI_UVI_RAW_USER_VERIFICATION_INDEX)).writeTlvBytes(mRawUVI) );

            if(mRawUVS != null)
                uvt.writeTlv( (new TLVCommandEncoder.TlvStream(AFI_UVS_RAW_USER_VERIFICATION_STATE)).writeTlvBytes(mRawUVS) );

            // The timestamp is always taken from the clock at encode time, in whole seconds.
            long start    	  = Calendar.getInstance().getTimeInMillis();
            uvt.writeTlv( (new TLVCommandEncoder.TlvStream(TAG_UVT_TIMESTAMP)).writeInt((int) ((start/1000) & 0xffffffff)));

            uvt.writeTlv( (new TLVCommandEncoder.TlvStream(TAG_UVT_USER_VERIFICATION_METHOD)).writeInt(mUserVerificationMethod));

            uvt.writeTlv( (new TLVCommandEncoder.TlvStream(TAG_UVT_MATCHER_VERSION)).writeByte(mMatcherVersion));

            // On success the concatenated entries are returned; on an IOException the error is
            // logged and null is returned, so callers must check for null.
            return uvt.toByteArray();
        }
        catch (IOException e)
        {
            Logger.e(TAG, "Failed to encode User Verification Token structure.", e);
            return null;
        }
    }

    public byte[] getUserID()
    {
        return  mUserID;
    }

    public UVTHelper setMatcherVersion(byte version)
    {
        mMatcherVersion = version;
        return this;
    }

    public UVTHelper setUVI(byte[] uvi)
    {
        mRawUVI = uvi;
        return this;
    }

    public UVTHelper setUVS(byte[] uvs)
    {
        mRawUVS = uvs;
        return this;
    }

    public UVTHelper setUserID(byte[] userID)
    {
        mUserID = userID;
        return this;
    }

    public UVTHelper setUserVerificationMethod(int uvm)
    {
        mUserVerificationMethod = uvm;
        return this;
    }
}
