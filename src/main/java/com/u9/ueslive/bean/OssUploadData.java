/*
 * Keeps a single shared OssUpBean that carries upload settings: a security token, a path, an
 * access key id and secret, an expiration and a status code. getSingleton creates the holder
 * lazily, checking for null both outside and inside a lock on the class. Callers store and read
 * the bean through setOssUpBean and getOssUpBean.
 */
package com.u9.ueslive.bean;

public class OssUploadData {

    /**
     * Null until the first getSingleton call.
     */
    private static OssUploadData instance;
    /**
     * Null until setOssUpBean is called; getOssUpBean returns whatever was last stored, with no
     * check of Expiration.
     */
    private OssUpBean ossUpBean;

    private OssUploadData() {
    }

    public static OssUploadData getSingleton() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (OssUploadData.class) {
                if (instance == null) {
                    instance = new OssUploadData();
                }
            }
        }
        return instance;
    }

    public OssUpBean getOssUpBean() {
        return ossUpBean;
    }

    public void setOssUpBean(OssUpBean ossUpBean) {
        this.ossUpBean = ossUpBean;
    }

    /**
     * OssUpBean is a non-static inner class, so direct construction needs an enclosing instance,
     * for example getSingleton().new OssUpBean().
     */
    public class OssUpBean {
        private String SecurityToken;
        private String path;
        private String AccessKeyId;
        private String AccessKeySecret;
        private String Expiration;
        private String StatusCode;

        @Override
        public String toString() {
            // Lists all six fields in a fixed order, with StatusCode third rather than in
            // declaration order.
            return "OssUpBean{" +
                    "SecurityToken='" + SecurityToken + '\'' +
                    ", path='" + path + '\'' +
                    ", StatusCode='" + StatusCode + '\'' +
                    ", AccessKeyId='" + AccessKeyId + '\'' +
                    ", AccessKeySecret='" + AccessKeySecret + '\'' +
                    ", Expiration='" + Expiration + '\'' +
                    '}';
        }

        public String getStatusCode() {
            return StatusCode;
        }

        public void setStatusCode(String statusCode) {
            StatusCode = statusCode;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String accessKeyId) {
            AccessKeyId = accessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            AccessKeySecret = accessKeySecret;
        }

        public String getExpiration() {
            return Expiration;
        }

        public void setExpiration(String expiration) {
            Expiration = expiration;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String securityToken) {
            SecurityToken = securityToken;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

    }


}
