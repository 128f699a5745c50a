// Stand-in for Luban: decides whether a path is compressed (else the file is handed on as is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
