/*
 * A result wrapper for a Retrofit call: Success holds the call and its response, and Failure holds
 * the call and the thrown error. Both subclasses reject null fields at construction and compare,
 * hash and print by value over their two fields. A caller tells the outcomes apart with instanceof
 * checks.
 */
package app.binding;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkResult<T> {

    /**
     * Holds a call that produced a response; the response may still carry an HTTP error status,
     * since only its presence is checked.
     */
    public static final class Success<T> extends NetworkResult<T> {
        public final Response<T> response;
        public final Call<T> call;

        public Success(Call<T> call, Response<T> response) {
            super();
            // Kotlin's parameter check throws an exception naming the null parameter, so the
            // trailing throw is never reached.
            if (call == null) {
                Intrinsics.checkParameterIsNotNull(null, "call");
                throw null;
            }
            if (response == null) {
                Intrinsics.checkParameterIsNotNull(null, "response");
                throw null;
            }

            this.call = call;
            this.response = response;
        }

        @Override
        public boolean equals(Object obj) {
            // Same instance returns true at once; otherwise both the call and the response must
            // match under null-safe equality, and an object of any other class, including Failure,
            // is never equal.
            if (this != obj) {
                if ((obj instanceof Success)) {
                    Success success = (Success) obj;
                    if (Intrinsics.areEqual(this.call, success.call)) {
                        if (Intrinsics.areEqual(this.response, success.response)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines as 31 times the call hash plus the response hash, with null counted as 0; a
            // call hash of 2 and a response hash of 5 give 67.
            Call<T> callbackSource = this.call;
            int responseHash = 0;
            int hashCode = (callbackSource != null ? callbackSource.hashCode() : 0) * 31;
            Response<T> currentResponse = this.response;
            if (currentResponse != null) {
                responseHash = currentResponse.hashCode();
            }
            return hashCode + responseHash;
        }

        @Override
        public String toString() {
            // Prints the form Success(call=..., response=...) using each field's own toString.
            StringBuilder builder = new StringBuilder("Success(call=");
            builder.append(this.call);
            builder.append(", response=");
            builder.append(this.response);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Holds a call that ended with a thrown error instead of a response.
     */
    public static final class Failure<T> extends NetworkResult<T> {
        public final Throwable error;
        public final Call<T> call;

        public Failure(Call<T> call, Throwable error) {
            super();
            // Both arguments are required; the first null one makes Kotlin's check throw an
            // exception naming it.
            if (call == null) {
                Intrinsics.checkParameterIsNotNull(null, "call");
                throw null;
            }
            if (error == null) {
                Intrinsics.checkParameterIsNotNull(null, "error");
                throw null;
            }
            this.call = call;
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            // Equal only to another Failure whose call and error both match under null-safe
            // equality; a Success never matches.
            if (this != obj) {
                if ((obj instanceof Failure)) {
                    Failure failure = (Failure) obj;
                    if (Intrinsics.areEqual(this.call, failure.call)) {
                        if (Intrinsics.areEqual(this.error, failure.error)) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same scheme as Success: 31 times the call hash plus the error hash, nulls counted as
            // 0.
            Call<T> callbackSource = this.call;
            int errorHash = 0;
            int hashCode = (callbackSource != null ? callbackSource.hashCode() : 0) * 31;
            Throwable currentError = this.error;
            if (currentError != null) {
                errorHash = currentError.hashCode();
            }
            return hashCode + errorHash;
        }

        @Override
        public String toString() {
            // Prints the form Failure(call=..., error=...).
            StringBuilder builder = new StringBuilder("Failure(call=");
            builder.append(this.call);
            builder.append(", error=");
            builder.append(this.error);
            builder.append(")");
            return builder.toString();
        }
    }
}
