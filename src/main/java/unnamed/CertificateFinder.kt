package unnamed

import java.security.cert.X509Certificate

/**
 * Finds a certificate by the issuer and signature of the given certificate
 */
interface CertificateFinder {
    /**
     * Both the argument and the result may be null.
     */
    fun findByIssuerAndSignature(cert: X509Certificate?): X509Certificate?
}
