package com.google.android.gms.tasks;

/** Stand-in for Google Play services (not used here): a finished task, nothing more. */
public abstract class Task<TResult> {
  /** The result, or the failure thrown as {@code exceptionType} when it is one. */
  public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
