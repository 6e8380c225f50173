/*
 * Indexes CA certificates by subject name, then finds the CA whose name matches a certificate's
 * issuer and whose public key verifies its signature.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class CaCertificateIndex(vararg caCerts: X509Certificate) : CertificateFinder {

    val certificatesBySubject: Map<X500Principal, Set<X509Certificate>>

    /**
     * Certificates sharing a subject go into one set, so several keys under one name are all kept.
     */
    init {
        val buckets = LinkedHashMap<X500Principal, MutableSet<X509Certificate>>()
        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            val bucket = buckets.getOrPut(subject) { mutableSetOf() }
            bucket += caCert
        }
        certificatesBySubject = buckets
    }

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        // Returns the first CA in the bucket whose key verifies; an exception from verify moves on
        // to the next, and null means no name match or no key worked.
        val subjectCerts = certificatesBySubject[issuer] ?: return null
        for (ca in subjectCerts) {
            try {
                cert.verify(ca.publicKey)
                return ca
            } catch (e: Exception) {
                // not this one, try next
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                (other is CaCertificateIndex && other.certificatesBySubject == certificatesBySubject)

    override fun hashCode(): Int = certificatesBySubject.hashCode()
}
