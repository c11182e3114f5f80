/*
 * Counts failed match attempts, stores the count as a decimal string in the authenticator
 * database, and derives a three-level state from it. Zero failures is BASELINE, one up to below
 * mMaxFalseAttempts is PROBATION, and that limit or more is LOCKOUT. incrementFailedCount and
 * resetFailedCount move between these states and throw if called during lockout, so callers must
 * check getLockedState first. A zero mLockoutPeriod makes lockout permanent: the database is
 * erased, keeping only the authenticator config. Otherwise the lockout start time is stored and
 * the count clears once the period has passed.
 */
package com.dorrotro.android.client.asm.core.uaf;

import callback.CallbackAdapter;

import com.dorrotro.android.client.asm.sdk.IMatcher;
import com.dorrotro.android.uaf.asmcore.AuthenticatorDatabase;

public final class AntiHammering extends IMatcher.IAntiHammeringCallback {

    public final IEraseCallback eraseCallback;

    public final AuthenticatorDatabase database;


    public AntiHammering( AuthenticatorDatabase database, IEraseCallback eraseCallback)
    {
        this.eraseCallback =eraseCallback;
        this.database = database;
        // mTimeProvider, like the period and limit fields, is not declared here, so it comes from
        // the superclass; every timestamp below is read from it.
        mTimeProvider = new CallbackAdapter(15);

    }

    public enum State{BASELINE, PROBATION, LOCKOUT};

    /**
     * The state is recomputed from the stored count on each call. With a limit of 5, a count of 5
     * or 7 gives LOCKOUT, 3 gives PROBATION and 0 gives BASELINE.
     */
    public final State currentState()
    {
        int curFailedCount =getFailedCount();

        if(curFailedCount> mMaxFalseAttempts ||curFailedCount == mMaxFalseAttempts){
            return State.LOCKOUT;
        }
        else if(curFailedCount>0){
            return State.PROBATION;
        }
        else {
            return State.BASELINE;
        }
    }

    public final void storeFailedCount(int val){
        String value = Integer.toString(val);
        database.storeAntiHammeringFailedAttempts(value);
    }

    @Override
    public int getFailedCount(){

        int failedCount = 0;

        // A null value means no count was ever stored, so 0 is written so later reads find a
        // value. Non-numeric text makes parseInt throw NumberFormatException.
        String value = database.getAntiHammeringFailedAttempts();
        if(value!=null) {
            failedCount = Integer.parseInt(value);
        } else{
            storeFailedCount(0);
        }

        return failedCount;
    }

    @Override
    public long getLockedState() {
        long lockedTime = 0;

        // With no lockout period, lockout is permanent. The config is read before the erase and
        // written back after it, because eraseDatabase would otherwise lose it. This path leaves
        // lockedTime at 0.
        if( currentState()== State.LOCKOUT && mLockoutPeriod ==0L )
        {
            //
            // On lockout, clear the database except for the authenticator config
            //
            String storedKeys = database.getAKConfig();
            eraseCallback.onErase();

            database.eraseDatabase();

            database.storeAKConfig(storedKeys);
        }

        if( currentState()== State.LOCKOUT && mLockoutPeriod !=0L ) {

                long curTime = mTimeProvider.getCurrentTime();
                String value1 = database.getAntiHammeringFailedTime();
                long failedTime = 0;
                if (value1 != null) {
                    failedTime = Long.parseLong(value1);
                }

                // With a period of 30000, a failure time of 1000 and a current time of 21000,
                // 10000 remains. At 32000 the result is -1000, so the count is reset and 0 is
                // returned. A missing failure time counts as 0.
                lockedTime = mLockoutPeriod - (curTime - failedTime);

                if (lockedTime <= 0) {
                    storeFailedCount(0);
                    lockedTime = 0;
                }
        }

        return lockedTime;

    }

    @Override
    public boolean incrementFailedCount()
    {
        boolean result = false;
        switch(currentState()){
            case BASELINE:
                storeFailedCount(1);

                // The first failure stamps the start of the probation window, but only when a
                // probation period is set.
                if (mProbationPeriod != 0L) {
                    long probationStarted = mTimeProvider.getCurrentTime();
                    database.storeAntiHammeringFailedTime(Long.toString(probationStarted));
                }

                break;

            case PROBATION: {
                long curTime = mTimeProvider.getCurrentTime();

                if(mProbationPeriod != 0L) {

                    String value = database.getAntiHammeringFailedTime();

                    long failedTime = 0;
                    if (value != null) {
                        failedTime = Long.parseLong(value);
                    }

                    // With a probation period of 60000, a window started at 0 and a current time
                    // of 70000, the window has expired, so counting restarts at 1 with a fresh
                    // timestamp.
                    if( ((curTime - failedTime) > mProbationPeriod) )
                    {
                        storeFailedCount(1);
                        database.storeAntiHammeringFailedTime(Long.toString(curTime));
                    } else {
                        storeFailedCount(getFailedCount() + 1);
                    }
                }
                else
                {
                    storeFailedCount(getFailedCount() + 1);
                }

                // The method returns true only when this failure has just pushed the count into
                // lockout.
                if( currentState()== State.LOCKOUT ) {

                    if( mLockoutPeriod != 0L )
                    {
                        // This overwrites the probation timestamp with the lockout start, which
                        // getLockedState subtracts from the current time.
                        database.storeAntiHammeringFailedTime(Long.toString(curTime));
                    }
                    else
                    {
                        //
                        // On lockout, clear the database except for the authenticator config
                        //
                        String storedKeys = database.getAKConfig();
                        eraseCallback.onErase();

                        database.eraseDatabase();

                        database.storeAKConfig(storedKeys);
                    }

                    result = true;
                }

                break;
            }
            case LOCKOUT:
                //
                // The caller is expected to check the lockout state before a match operation.
                //
                throw new IllegalArgumentException("Lockout state was not checked");

            default:
                break;
        }

        return  result;
    }

    @Override
    public boolean resetFailedCount()
    {
        // The method returns true whenever it does not throw. In BASELINE nothing is written.
        boolean result = true;
        switch(currentState()){
            case PROBATION:
                storeFailedCount(0);
                break;

            case LOCKOUT:
                //
                // The caller is expected to check the lockout state before a match operation.
                //
                throw new IllegalArgumentException("Lockout state was not checked");

            default:
                break;
        }

        return  result;
    }


    /**
     * onErase is called just before the database is erased, in both lockout paths.
     */
    public static interface IEraseCallback
    {
        abstract public void onErase();
    }

};
