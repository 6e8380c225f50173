package unnamed

import java.util.concurrent.CancellationException

/**
 * [CoroutineJob] that exposes a [CancellationException].
 */
public interface CancellableJob: CoroutineJob
{

  public fun getCancellationException(): CancellationException
}
