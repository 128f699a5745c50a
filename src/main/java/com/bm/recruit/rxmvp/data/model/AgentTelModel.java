/*
 * Holds a response with msg and code strings plus a nested Data record. Data carries a RequestId,
 * Message, Code and a SecretBindDTO, which holds Extension, SubsId and SecretNo. Every field has a
 * plain getter and setter that stores or returns the value as is, with no default for null.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class AgentTelModel implements Serializable {

    private String msg;
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Inner, non-static class, so each Data instance keeps a reference to an enclosing
     * AgentTelModel, and Java code that creates one needs such an instance.
     */
    public class Data implements Serializable {

        private String RequestId;
        private String Message;
        private String Code;
        /**
         * This field has the same name as the SecretBindDTO type. Inside Data, the bare name
         * SecretBindDTO in an expression means this field, which is why the setter assigns to it
         * without this.
         */
        private SecretBindDTO SecretBindDTO;

        public SecretBindDTO getSecretBindDTO() {
            return SecretBindDTO;
        }

        public void setSecretBindDTO(SecretBindDTO secretBindDTO) {
            SecretBindDTO = secretBindDTO;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public String getRequestId() {
            return RequestId;
        }

        public void setRequestId(String RequestId) {
            this.RequestId = RequestId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }
    }

    /**
     * Also an inner class, so its instances are tied to an AgentTelModel and not to the Data
     * object that refers to them.
     */
    public class SecretBindDTO implements Serializable {

        private String Extension;
        private String SubsId;
        private String SecretNo;

        public String getExtension() {
            return Extension;
        }

        public void setExtension(String Extension) {
            this.Extension = Extension;
        }

        public String getSubsId() {
            return SubsId;
        }

        public void setSubsId(String SubsId) {
            this.SubsId = SubsId;
        }

        public String getSecretNo() {
            return SecretNo;
        }

        public void setSecretNo(String SecretNo) {
            this.SecretNo = SecretNo;
        }
    }
}
