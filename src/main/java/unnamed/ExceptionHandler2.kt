package unnamed

internal abstract class ExceptionHandler2 : Function1<Throwable, Unit> {
    abstract fun handle(throwable: Throwable)
}
