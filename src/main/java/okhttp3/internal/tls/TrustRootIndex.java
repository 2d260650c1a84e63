/*
 * Finds the trusted CA certificate that issued a given certificate. get(X509TrustManager) uses the
 * trust manager's own findTrustAnchorByIssuerAndSignature method through reflection when its class
 * declares one. Otherwise it falls back to an index of the manager's accepted issuers, keyed by
 * subject name. Both kinds of index compare by their contents.
 */
package okhttp3.internal.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PublicKey;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/**
 * Finds the trusted CA certificate that issued a given X509 certificate.
 */
public abstract class TrustRootIndex {
  /**
   * Hands each lookup to the trust manager's own method, called by reflection.
   */
  static final class AndroidTrustRootIndex extends TrustRootIndex {
    private final Method findByIssuerAndSignatureMethod;
    private final X509TrustManager trustManager;

    AndroidTrustRootIndex(X509TrustManager trustManager, Method findByIssuerAndSignatureMethod) {
      this.findByIssuerAndSignatureMethod = findByIssuerAndSignatureMethod;
      this.trustManager = trustManager;
    }

    @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
      try {
        TrustAnchor trustAnchor =
            (TrustAnchor) findByIssuerAndSignatureMethod.invoke(trustManager, cert);
        return trustAnchor != null ? trustAnchor.getTrustedCert() : null;
      } catch (IllegalAccessException e) {
        // Not expected to happen, because get() already made the method accessible.
        throw new AssertionError();
      } catch (InvocationTargetException e) {
        // An exception thrown inside the reflected method is treated as no match.
        return null;
      }
    }

    @Override public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof AndroidTrustRootIndex)) {
        return false;
      }
      AndroidTrustRootIndex that = (AndroidTrustRootIndex) obj;
      return trustManager.equals(that.trustManager)
          && findByIssuerAndSignatureMethod.equals(that.findByIssuerAndSignatureMethod);
    }

    @Override public int hashCode() {
      return trustManager.hashCode() + 31 * findByIssuerAndSignatureMethod.hashCode();
    }
  }

  static final class BasicTrustRootIndex extends TrustRootIndex {
    /**
     * Keyed by CA subject, with a set of certificates per subject because several CAs can share
     * one subject name; the linked collections keep candidates in the order they were given.
     */
    private final Map<X500Principal, Set<X509Certificate>> subjectToCaCerts = new LinkedHashMap<>();

    public BasicTrustRootIndex(X509Certificate... caCerts) {
      for (X509Certificate caCert : caCerts) {
        X500Principal subject = caCert.getSubjectX500Principal();
        Set<X509Certificate> subjectCaCerts = subjectToCaCerts.get(subject);
        if (subjectCaCerts == null) {
          subjectCaCerts = new LinkedHashSet<>(1);
          subjectToCaCerts.put(subject, subjectCaCerts);
        }
        subjectCaCerts.add(caCert);
      }
    }

    /**
     * The certificate's issuer must equal some CA's subject; each candidate's public key is then
     * tried in turn, and the first key that verifies the signature wins.
     */
    @Override public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
      X500Principal issuer = cert.getIssuerX500Principal();
      Set<X509Certificate> subjectCaCerts = subjectToCaCerts.get(issuer);
      if (subjectCaCerts == null) return null;

      for (X509Certificate caCert : subjectCaCerts) {
        PublicKey publicKey = caCert.getPublicKey();
        try {
          cert.verify(publicKey);
          return caCert;
        } catch (Exception ignored) {
        }
      }
      return null;
    }

    @Override public boolean equals(Object obj) {
      return obj == this
          || obj instanceof BasicTrustRootIndex
          && ((BasicTrustRootIndex) obj).subjectToCaCerts.equals(this.subjectToCaCerts);
    }

    @Override public int hashCode() {
      return subjectToCaCerts.hashCode();
    }
  }

  /** Returns a trust root index for {@code trustManager}. */
  public static TrustRootIndex get(X509TrustManager trustManager) {
    try {
      // getDeclaredMethod looks only at methods declared on the trust manager's own class, not
      // inherited ones; a NoSuchMethodException selects the fallback.
      Method method = trustManager.getClass().getDeclaredMethod(
              "findTrustAnchorByIssuerAndSignature", X509Certificate.class);
      method.setAccessible(true);
      return new AndroidTrustRootIndex(trustManager, method);
    } catch (NoSuchMethodException ignored) {
      return get(trustManager.getAcceptedIssuers());
    }
  }

  /** Returns a trust root index for {@code caCerts}. */
  public static TrustRootIndex get(X509Certificate... caCerts) {
    return new BasicTrustRootIndex(caCerts);
  }

  /**
   * Returns the trusted CA certificate that signed {@code cert}, or null if there is none.
   */
  public abstract X509Certificate findByIssuerAndSignature(X509Certificate cert);
}
