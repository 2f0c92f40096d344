/*
 * Tracks whether a pooled object has been released, so checkNotReleased can throw
 * IllegalStateException on use after release. create returns the flag variant because DEBUG is
 * false; the stack variant also records where the release happened.
 */
package app.pool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 释放保护类，用于确保对象在释放后不能再次使用。
 * 当 debug 模式开启时，会记录释放时的堆栈信息。
 */
public abstract class ReleaseGuard {
    
    public static final boolean DEBUG = false;
    
    public ReleaseGuard() {
    }
    
    @NonNull
    public static ReleaseGuard create() {
        return DEBUG ? new StackReleaseGuard() : new FlagReleaseGuard();
    }
    
    public abstract void checkNotReleased();
    
    public abstract void setReleased(boolean b);
    
    public static class FlagReleaseGuard extends ReleaseGuard
    {
        /**
         * volatile so that a release on one thread is seen by checkNotReleased on another.
         */
        public volatile boolean released;
        
        public FlagReleaseGuard() {
            super();
        }
        
        @Override
        public void checkNotReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
        
        @Override
        public void setReleased(final boolean released) {
            this.released = released;
        }
    }
    
    public static class StackReleaseGuard extends ReleaseGuard {
        
        @Nullable
        public volatile RuntimeException releaseTrace;
        
        public StackReleaseGuard() {
            super();
        }
        
        @Override
        public void checkNotReleased() {
            if (this.releaseTrace != null) {
                // The stored exception becomes the cause, so the error shows the stack of the
                // setReleased(true) call.
                throw new IllegalStateException("Already released", this.releaseTrace);
            }
        }
        
        @Override
        public void setReleased(final boolean b) {
            if (b) {
                // Created inside setReleased, so its stack trace records the releasing caller.
                this.releaseTrace = new RuntimeException("Released");
            }
            else {
                this.releaseTrace = null;
            }
        }
    }
}
