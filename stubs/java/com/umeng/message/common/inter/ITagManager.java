// Stand-in for Umeng push: the result of a tag request.
package com.umeng.message.common.inter;

public interface ITagManager {
    class Result {
        public final String msg;

        public Result(String msg) {
            this.msg = msg;
        }

        @Override
        public String toString() {
            return msg;
        }
    }
}
