/* Stand-in for a type that the served rxlifecycle 0.6.1 AAR links against: RxJava 1.1.x's
 * Completable.CompletableTransformer, an alias of Completable.Transformer that RxJava 1.3.8 (the
 * served RxJava 1) no longer has. Without it every BaseFragment.bindToLifecycle() fails with
 * NoClassDefFoundError. Its binary name is the nested one the AAR refers to. */
package rx;

public interface Completable$CompletableTransformer extends Completable.Transformer {
}
