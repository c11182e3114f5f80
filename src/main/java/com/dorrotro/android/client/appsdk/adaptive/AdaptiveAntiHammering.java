/*
 * Tracks failed attempts for each authentication method type, keyed by an aid string, and turns
 * that count into a BASELINE, PROBATION or LOCKOUT state. Every read and write goes to a
 * SharedPreferences store that a method on the context returns, found by reflection and called
 * with the aid and 0. incrementFailedCount is the main path: it reads the state, writes a new
 * count and sometimes a timestamp, then reads the state again. getLockedState reports how much
 * lockout time is left and resets the count once that time has passed. One shared instance comes
 * from getInstance.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.Context;
import android.content.SharedPreferences;

import callback.CallbackAdapter;

import com.dorrotro.android.client.utils.IAntiHammeringCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import app.reflect.PcgRandom;
import app.reflect.RandomSource;
import app.reflect.Util;
import app.reflect.ReflectionHelper;
import app.reflect.KeyProviderTL;
import app.reflect.ReflectBridge;
import app.reflect.CodecStep;
import app.reflect.AppInitializer;
import app.reflect.SeedGenerator;
import app.reflect.CharCursor;
import app.reflect.MersenneTwister;
import app.reflect.ReflectionHelper2;
import app.reflect.ReflectionHelper3;
import app.reflect.StringDecoder2;
import app.reflect.KeyProviderUd;
import app.reflect.StringCodec;
import app.reflect.CodecUtil;
import app.reflect.KeyProviderXn2;
import app.reflect.KeyProviderZd;

/**
 * Holds the tuning limits in plain fields and keeps every counter in preferences, so the counters
 * outlive this object while the limits do not.
 */
public class AdaptiveAntiHammering
{
    /**
     * Lazily created singleton. It is guarded only by the synchronized getInstance, and the field
     * itself is public and mutable.
     */
    public static AdaptiveAntiHammering instance = null;
    /**
     * Clock for every failure timestamp and elapsed-time check. The local variable in
     * incrementFailedCount has the type ITimeProvider and is assigned from this field, so
     * CallbackAdapter must implement that interface.
     */
    public final CallbackAdapter timeProvider = new CallbackAdapter( 14 );
    public final Context context;
    /**
     * A stored count at or above this value is LOCKOUT. With the default of 3, counts 1 and 2 give
     * PROBATION and 3 gives LOCKOUT.
     */
    public int mMaxFalseAttempts = 3;
    /**
     * Zero turns off the time-based reset of the count during probation and the timestamp written
     * on the first failure.
     */
    public long mProbationPeriod = 0;
    /**
     * Zero means a method that reaches LOCKOUT has its stored state cleared at once instead of
     * timed.
     */
    public long mLockoutPeriod = 0;

    /**
     * Derived from the stored count on every call and never cached.
     */
    public enum State
    {
        BASELINE, PROBATION, LOCKOUT
    }

    /**
     * Setters cannot have run yet, so mMaxFalseAttempts is 3 and both periods are 0 while this
     * loop runs.
     */
    public AdaptiveAntiHammering( Context context, List<AdaptiveMethod> methods ) throws Throwable
    {
        this.context = context;
        for( AdaptiveMethod method : methods )
        {
            // Each call reads the preferences fresh for that method's type.
            State state = getState( method.type );
            // mLockoutPeriod still holds its initial 0 here, so any method found in LOCKOUT has
            // its stored state cleared during construction.
            if( state == State.LOCKOUT && mLockoutPeriod == 0 )
            {
                clearFailedState( method.type );
            }
        }
    }

    /**
     * Only the first successful call builds the instance. Later calls return it and ignore both
     * arguments, including a different method list.
     */
    public static synchronized AdaptiveAntiHammering getInstance( Context context, List<AdaptiveMethod> supportedMethods )
    {
        try
        {
            if( AdaptiveAntiHammering.instance == null )
            {
                // Both the class name and the method name are built at run time by the decoder
                // helpers from seed values.
                Class<?> PGSDKServices = Class.forName( AppInitializer.decode( "", (short) (PcgRandom.seed() ^ 0x4306), (short) (PcgRandom.seed() ^ 0x5c22) ) );
                Class[] parameterTypes = new Class[] {};
                Object[] params = new Object[] {};

                Method method = PGSDKServices.getMethod( ReflectBridge.decode( "", (short) (RandomSource.seed() ^ 0x691f), (short) (RandomSource.seed() ^ 0x1e87) ), parameterTypes );

                Object o;
                try
                {
                    method.setAccessible( true );
                    // Calls a no-argument method on the given context. Its result becomes the
                    // context the instance keeps, so the passed context itself is not stored.
                    o = method.invoke( context, params );
                }
                catch( InvocationTargetException e )
                { // Just rethrow the exception
                    // Unwraps the reflective wrapper so callers see the exception the invoked
                    // method really threw.
                    throw e.getCause();
                }

                instance = new AdaptiveAntiHammering( (Context) o, supportedMethods );
            }
            return AdaptiveAntiHammering.instance;
        }
        catch( Throwable t )
        {
            // Rethrows checked and unchecked failures unchanged. The throw keyword is there only
            // to satisfy the compiler, because sneakyThrow never returns.
            throw sneakyThrow( t );
        }
    }

    /**
     * Removes two entries from this aid's preferences. It declares Throwable, so unlike the other
     * mutators it passes checked exceptions straight to its caller.
     */
    public final void clearFailedState( String aid ) throws Throwable
    {
        Context mContext = context;
        short classKey = (short) (KeyProviderZd.seed() ^ 0x797);
        short classStep = (short) (KeyProviderZd.seed() ^ 0x31df);
        // The array is sized by the char length, which is at least the number of code points, so
        // only the first classIndex entries are passed to the String constructor.
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor( "" );
        int classIndex = 0;
        while( classCursor.hasNext() )
        {
            int codePoint = classCursor.next();
            CodecStep codec = CodecStep.forCodePoint( codePoint );
            // Java precedence groups this as KEYS[i] ^ (i * classStep + classKey), since * and +
            // bind tighter than ^. The index-based shift is then subtracted from the codec value
            // of each code point.
            classCodes[classIndex] = codec.fromValue( codec.toValue( codePoint ) - (StringDecoder2.KEYS[classIndex % StringDecoder2.KEYS.length] ^ classIndex * classStep + classKey) );
            classIndex++;
        }
        Class<?> SdkSp = Class.forName( new String( classCodes, 0, classIndex ) );

        short typeKey = (short) (KeyProviderUd.seed() ^ 0xffffdbf4);
        int[] typeCodes = new int["".length()];
        CharCursor typeCursor = new CharCursor( "" );
        int typeIndex = 0;
        while( typeCursor.hasNext() )
        {
            int codePoint = typeCursor.next();
            CodecStep codec = CodecStep.forCodePoint( codePoint );
            // Adds twice the key plus the position to each codec value. For typeIndex 2 the shift
            // is 2 * typeKey + 2.
            typeCodes[typeIndex] = codec.fromValue( typeKey + typeKey + typeIndex + codec.toValue( codePoint ) );
            typeIndex++;
        }
        Class[] types = new Class[] { Class.forName( new String( typeCodes, 0, typeIndex ) ), int.class };
        // The aid is the first argument and 0 the second, matching the String-like and int
        // parameter types built above.
        Object[] params = new Object[] { aid, 0 };

        Method getSdkSp = SdkSp.getMethod( StringDecoder2.decode( "", (short) (SeedGenerator.seed() ^ 0xfffff6d2) ), types );

        Object o;
        try
        {
            getSdkSp.setAccessible( true );
            o = getSdkSp.invoke( mContext, params );
        }
        catch( InvocationTargetException e )
        { // Just rethrow the exception
            throw e.getCause();
        }

        SharedPreferences sdkSp = (SharedPreferences) o;
        SharedPreferences.Editor sdkEdit = sdkSp.edit();
        // Each removal uses its own editor and apply(). apply() commits to memory at once and
        // writes to disk in the background, so a failed write is not reported here.
        sdkEdit.remove( ReflectionHelper2.decode( "", (short) (RandomSource.seed() ^ 0x368), (short) (RandomSource.seed() ^ 0x6e15) ) ).apply();

        sdkEdit = sdkSp.edit();
        short keyKey = (short) (SeedGenerator.seed() ^ 0xffffa33b);
        int[] keyCodes = new int["".length()];
        CharCursor keyCursor = new CharCursor( "" );
        int keyIndex = 0;
        while( keyCursor.hasNext() )
        {
            int codePoint = keyCursor.next();
            CodecStep codec = CodecStep.forCodePoint( codePoint );
            // The shift here is three times the key plus the index. Each decode loop in this class
            // uses its own formula, so they cannot be merged into one helper without checking each
            // case.
            keyCodes[keyIndex] = codec.fromValue( keyKey + keyKey + keyKey + keyIndex + codec.toValue( codePoint ) );
            keyIndex++;
        }
        sdkEdit.remove( new String( keyCodes, 0, keyIndex ) ).apply();
    }

    /**
     * Builds a fresh preferences handle on every call, and any reflective failure escapes
     * unchecked through sneakyThrow.
     */
    public final AdaptiveAntiHammering.State getState( String aid )
    {
        try
        {
            AdaptiveAntiHammering.State state = AdaptiveAntiHammering.State.BASELINE;
            {
                Context mContext = context;
                Class<?> PGSDKServices = Class.forName( StringDecoder2.unscramble( "", (short) (SeedGenerator.seed() ^ 0xffffc720) ) );
                Class[] parameterTypes = new Class[] { Class.forName( CodecUtil.decode( "", (short) (KeyProviderXn2.seed() ^ 0x705d), (short) (KeyProviderXn2.seed() ^ 0x56e7) ) ), int.class };
                Object[] params = new Object[] { aid, 0 };

                Method method = PGSDKServices.getMethod( StringCodec.decode( "", (short) (RandomSource.seed() ^ 0x6f7f) ), parameterTypes );

                Object o;
                try
                {
                    method.setAccessible( true );
                    o = method.invoke( mContext, params );
                }
                catch( InvocationTargetException e )
                { // Just rethrow the exception
                    throw e.getCause();
                }

                SharedPreferences sdkSp = (SharedPreferences) o;
                short keyKey = (short) (MersenneTwister.seed() ^ 0x32bd);
                int[] keyCodes = new int["".length()];
                CharCursor keyCursor = new CharCursor( "" );
                int keyIndex = 0;
                while( keyCursor.hasNext() )
                {
                    int codePoint = keyCursor.next();
                    CodecStep codec = CodecStep.forCodePoint( codePoint );
                    // Subtracts keyKey ^ keyIndex from each codec value, so the shift changes with
                    // each character position.
                    keyCodes[keyIndex] = codec.fromValue( codec.toValue( codePoint ) - (keyKey ^ keyIndex) );
                    keyIndex++;
                }
                // A missing entry reads as 0 and gives BASELINE.
                int failedAttempt = sdkSp.getInt( new String( keyCodes, 0, keyIndex ), 0 );
                // Negative stored counts also fall through to BASELINE, because only counts above
                // 0 are PROBATION.
                if( failedAttempt >= mMaxFalseAttempts )
                {
                    state = AdaptiveAntiHammering.State.LOCKOUT;
                }
                else if( failedAttempt > 0 )
                {
                    state = AdaptiveAntiHammering.State.PROBATION;
                }
                else
                {
                    state = AdaptiveAntiHammering.State.BASELINE;
                }
            }
            return state;
        }
        catch( Throwable t )
        {
            throw sneakyThrow( t );
        }
    }

    /**
     * Returns the stored failure timestamp, or 0 when none has been written, in the same units as
     * the time provider.
     */
    public long getFailedTime( String aid )
    {
        try
        {
            long failedTime = 0L;
            {
                Context mContext = context;
                Class<?> PGSDKServices = Class.forName( Util.decode( "", (short) (MersenneTwister.seed() ^ 0x6e97) ) );
                Class[] parameterTypes = new Class[] { Class.forName( ReflectionHelper3.decode( "", (short) (KeyProviderUd.seed() ^ 0xffffb75b), (short) (KeyProviderUd.seed() ^ 0xffff93f1) ) ), int.class };
                Object[] params = new Object[] { aid, 0 };

                Method method = PGSDKServices.getMethod( CodecUtil.unscramble( "", (short) (RandomSource.seed() ^ 0x22f7), (short) (RandomSource.seed() ^ 0x326c) ), parameterTypes );

                Object o;
                try
                {
                    method.setAccessible( true );
                    o = method.invoke( mContext, params );
                }
                catch( InvocationTargetException e )
                { // Just rethrow the exception
                    throw e.getCause();
                }

                SharedPreferences sdkSp = (SharedPreferences) o;
                // The key comes from a single-seed decoder, unlike the loops that build keys
                // inline.
                failedTime = sdkSp.getLong( ReflectionHelper.decode( "", (short) (KeyProviderTL.seed() ^ 0x3258) ), 0 );
            }
            return failedTime;
        }
        catch( Throwable t )
        {
            throw sneakyThrow( t );
        }
    }

    /**
     * Returns true only when this call moved the method into LOCKOUT. A call while already locked
     * out throws instead, so callers should check getLockedState first.
     */
    public boolean incrementFailedCount( String aid )
    {
        try
        {
            boolean isLocked = false;

            AdaptiveAntiHammering.State state = getState( aid );
            IAntiHammeringCallback.ITimeProvider timeProvider = this.timeProvider;
            switch( state )
            {
                case BASELINE:
                    // The first failure always writes a count of 1. No state is re-read in this
                    // branch, so with mMaxFalseAttempts set to 1 the method ends up locked out,
                    // yet this call returns false.
                    setFailedAttempts( 1, aid );
                    if( mProbationPeriod != 0 )
                        setFailedTime( timeProvider, aid );
                    break;
                case PROBATION:
                    // The comparison is strict, so an elapsed time equal to the period still
                    // counts toward lockout. Example: a period of 60000, a failure at 1000 and the
                    // current time 62000 give 61000 > 60000, so the count restarts at 1.
                    if( (mProbationPeriod != 0) && (timeProvider.getCurrentTime() - getFailedTime( aid ) > mProbationPeriod) )
                    {
                        setFailedAttempts( 1, aid );
                        setFailedTime( timeProvider, aid );
                    }
                    else
                    {
                        Context mContext = context;
                        Class<?> PGSDKServices = Class.forName( StringDecoder2.deobfuscate( "", (short) (RandomSource.seed() ^ 0x411b) ) );
                        short typeKey = (short) (SeedGenerator.seed() ^ 0xfffffce2);
                        short typeOffset = (short) (SeedGenerator.seed() ^ 0xffffa4d8);
                        int[] typeCodes = new int["".length()];
                        CharCursor typeCursor = new CharCursor( "" );
                        int typeIndex = 0;
                        while( typeCursor.hasNext() )
                        {
                            int codePoint = typeCursor.next();
                            CodecStep codec = CodecStep.forCodePoint( codePoint );
                            // Subtracts (typeKey + typeIndex) and then adds typeOffset to each
                            // codec value.
                            typeCodes[typeIndex] = codec.fromValue( codec.toValue( codePoint ) - (typeKey + typeIndex) + typeOffset );
                            typeIndex++;
                        }
                        Class[] parameterTypes = new Class[] { Class.forName( new String( typeCodes, 0, typeIndex ) ), int.class };
                        Object[] params = new Object[] { aid, 0 };

                        Method method = PGSDKServices.getMethod( AppInitializer.decode( "", (short) (KeyProviderZd.seed() ^ 0x158b), (short) (KeyProviderZd.seed() ^ 0x3673) ), parameterTypes );

                        Object o;
                        try
                        {
                            method.setAccessible( true );
                            o = method.invoke( mContext, params );
                        }
                        catch( InvocationTargetException e )
                        { // Just rethrow the exception
                            throw e.getCause();
                        }

                        SharedPreferences sdkSp = (SharedPreferences) o;
                        // Reads the current int and adds one. With the default limit a count of 2
                        // becomes 3, which getState below reports as LOCKOUT.
                        int failedCount = sdkSp.getInt( ReflectBridge.decode( "", (short) (KeyProviderXn2.seed() ^ 0x3ab0), (short) (KeyProviderXn2.seed() ^ 0x6e70) ), 0 ) + 1;
                        setFailedAttempts( failedCount, aid );
                    }

                    // Re-read so that a count that just reached the limit is seen. This happens
                    // only on the PROBATION path.
                    state = getState( aid );
                    if( state == AdaptiveAntiHammering.State.LOCKOUT )
                    {
                        if( mLockoutPeriod != 0 )
                        {
                            // Records when the lockout began, which getLockedState later subtracts
                            // from the current time.
                            setFailedTime( timeProvider, aid );
                        }
                        else
                        {
                            // With no lockout period the lockout ends at once, but the caller
                            // still gets true for this attempt.
                            clearFailedState( aid );
                        }
                        isLocked = true;
                    }
                    break;
                case LOCKOUT:
                    // Raised through sneakyThrow unchanged, so callers receive an
                    // IllegalArgumentException rather than a wrapped one.
                    throw new IllegalArgumentException( StringCodec.unscramble( "", (short) (KeyProviderXn2.seed() ^ 0x3511) ) );
            }
            return isLocked;
        }
        catch( Throwable t )
        {
            throw sneakyThrow( t );
        }
    }

    /**
     * Overwrites the count with nTries. Passing 0 puts getState back to BASELINE for the count it
     * reads.
     */
    public void setFailedAttempts( int nTries, String aid )
    {
        try
        {
            Context mContext = context;
            short classKey = (short) (KeyProviderUd.seed() ^ 0xffffc688);
            short classStep = (short) (KeyProviderUd.seed() ^ 0xffff9d46);
            int[] classCodes = new int["".length()];
            CharCursor classCursor = new CharCursor( "" );
            int classIndex = 0;
            while( classCursor.hasNext() )
            {
                int codePoint = classCursor.next();
                CodecStep codec = CodecStep.forCodePoint( codePoint );
                // Same form as the class-name step in clearFailedState: KEYS[i] ^ (i * classStep +
                // classKey) is subtracted from each codec value.
                classCodes[classIndex] = codec.fromValue( codec.toValue( codePoint ) - (StringDecoder2.KEYS[classIndex % StringDecoder2.KEYS.length] ^ classIndex * classStep + classKey) );
                classIndex++;
            }
            Class<?> PGSDKServices = Class.forName( new String( classCodes, 0, classIndex ) );

            short typeKey = (short) (KeyProviderTL.seed() ^ 0xba6);
            int[] typeCodes = new int["".length()];
            CharCursor typeCursor = new CharCursor( "" );
            int typeIndex = 0;
            while( typeCursor.hasNext() )
            {
                int codePoint = typeCursor.next();
                CodecStep codec = CodecStep.forCodePoint( codePoint );
                typeCodes[typeIndex] = codec.fromValue( typeKey + typeKey + typeIndex + codec.toValue( codePoint ) );
                typeIndex++;
            }
            Class[] parameterTypes = new Class[] { Class.forName( new String( typeCodes, 0, typeIndex ) ), int.class };
            Object[] params = new Object[] { aid, 0 };

            short nameKey = (short) (SeedGenerator.seed() ^ 0xffffa2b1);
            int[] nameCodes = new int["".length()];
            CharCursor nameCursor = new CharCursor( "" );
            int nameIndex = 0;
            while( nameCursor.hasNext() )
            {
                int codePoint = nameCursor.next();
                CodecStep codec = CodecStep.forCodePoint( codePoint );
                // Subtracts 2 * nameKey + nameIndex from each codec value to build the method
                // name.
                nameCodes[nameIndex] = codec.fromValue( codec.toValue( codePoint ) - (nameKey + nameKey + nameIndex) );
                nameIndex++;
            }
            Method method = PGSDKServices.getMethod( new String( nameCodes, 0, nameIndex ), parameterTypes );

            Object o;
            try
            {
                method.setAccessible( true );
                o = method.invoke( mContext, params );
            }
            catch( InvocationTargetException e )
            { // Just rethrow the exception
                throw e.getCause();
            }

            SharedPreferences sdkSp = (SharedPreferences) o;
            SharedPreferences.Editor sdkEdit = sdkSp.edit();
            short keyKey = (short) (MersenneTwister.seed() ^ 0x7d92);
            short keyStep = (short) (MersenneTwister.seed() ^ 0x61ed);
            int[] keyCodes = new int["".length()];
            CharCursor keyCursor = new CharCursor( "" );
            int keyIndex = 0;
            while( keyCursor.hasNext() )
            {
                int codePoint = keyCursor.next();
                CodecStep codec = CodecStep.forCodePoint( codePoint );
                int value = codec.toValue( codePoint );
                // Groups as (KEYS[i] ^ (2 * keyKey + i * keyStep)) + value. Here the shift is
                // added, not subtracted as in the other loops.
                keyCodes[keyIndex] = codec.fromValue( (StringDecoder2.KEYS[keyIndex % StringDecoder2.KEYS.length] ^ keyKey + keyKey + keyIndex * keyStep) + value );
                keyIndex++;
            }
            // apply() returns before the write reaches disk, but a getInt call that follows in the
            // same process already sees the new value.
            sdkEdit.putInt( new String( keyCodes, 0, keyIndex ), nTries ).apply();
        }
        catch( Throwable t )
        {
            throw sneakyThrow( t );
        }
    }

    /**
     * Stamps the current time from the given provider. It declares Throwable and does not wrap
     * failures.
     */
    public void setFailedTime( IAntiHammeringCallback.ITimeProvider timeProvider, String aid ) throws Throwable
    {
        Context mContext = context;
        short classKey = (short) (MersenneTwister.seed() ^ 0x3b20);
        int[] classCodes = new int["".length()];
        CharCursor classCursor = new CharCursor( "" );
        int classIndex = 0;
        while( classCursor.hasNext() )
        {
            int codePoint = classCursor.next();
            CodecStep codec = CodecStep.forCodePoint( codePoint );
            classCodes[classIndex] = codec.fromValue( classKey + classKey + classKey + classIndex + codec.toValue( codePoint ) );
            classIndex++;
        }
        Class<?> PGSDKServices = Class.forName( new String( classCodes, 0, classIndex ) );
        Class[] parameterTypes = new Class[] { Class.forName( StringDecoder2.unscramble( "", (short) (PcgRandom.seed() ^ 0x6b4) ) ), int.class };
        Object[] params = new Object[] { aid, 0 };

        Method method = PGSDKServices.getMethod( CodecUtil.decode( "", (short) (KeyProviderZd.seed() ^ 0x47eb), (short) (KeyProviderZd.seed() ^ 0x3ffd) ), parameterTypes );

        Object o;
        try
        {
            method.setAccessible( true );
            o = method.invoke( mContext, params );
        }
        catch( InvocationTargetException e )
        { // Just rethrow the exception
            throw e.getCause();
        }

        SharedPreferences sdkSp = (SharedPreferences) o;
        SharedPreferences.Editor sdkEdit = sdkSp.edit();
        // The timestamp is taken after the preferences lookup, so it reflects when the write
        // happens, not when the call began.
        long failedTime = timeProvider.getCurrentTime();
        sdkEdit.putLong( StringCodec.decode( "", (short) (PcgRandom.seed() ^ 0x376f) ), failedTime ).apply();
    }

    /**
     * Takes effect on the next getState call. Already stored counts are judged again against the
     * new limit, so lowering it can put methods straight into LOCKOUT.
     */
    public void setMaxFalseAttemptsCount( int maxFalseAttemptsCount )
    {
        this.mMaxFalseAttempts = maxFalseAttemptsCount;
    }

    public void setProbationPeriod( long probationPeriod )
    {
        this.mProbationPeriod = probationPeriod;
    }

    /**
     * The int is widened to long. Zero makes incrementFailedCount clear state on lockout instead
     * of timing it.
     */
    public void setLockoutPeriod( int lockoutPeriod )
    {
        this.mLockoutPeriod = lockoutPeriod;
    }

    /**
     * Returns the lockout time left in time-provider units, or 0 when the method is not in LOCKOUT
     * or no lockout period is set. Example: a period of 30000, a failure at 10000 and the current
     * time 25000 give 30000 - 15000 = 15000 left.
     */
    public long getLockedState( String aid )
    {
        long lockout = 0;
        if( getState( aid ) == State.LOCKOUT && mLockoutPeriod != 0 )
        {
            lockout = mLockoutPeriod - (timeProvider.getCurrentTime() - getFailedTime( aid ));
            // Once the period has elapsed the count is reset to 0, so this query also ends the
            // lockout as a side effect.
            if( lockout <= 0 )
            {
                setFailedAttempts( 0, aid );
                lockout = 0;
            }
        }
        return lockout;
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked ones included, leaves
     * without being wrapped. The RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable t ) throws T
    {
        throw (T) t;
    }
}
