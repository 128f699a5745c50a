#!/usr/bin/env bash
# The backend stand-in's setup (stubs/backend): `keys` maps every host the sources name to this
# machine (target/backend/hosts) and makes a certificate naming them all (server.p12) with the
# truststore the app trusts it by (trust.p12); `wait` waits until the started server is up.
set -euo pipefail
base=$1; d=$base/target/backend
mkdir -p "$d"
case $2 in
keys)
  ip=${3:-127.0.0.1}
  hosts=$(grep -rhoE '(https?|ftp)://[A-Za-z0-9.-]+\.[A-Za-z]+' "$base/src/main/java" | sed -E 's#^[a-z]+://##' | sort -u)
  printf "$ip %s\n" $hosts > "$d/hosts.new"
  if ! cmp -s "$d/hosts.new" "$d/hosts" || [ ! -e "$d/trust.p12" ]; then
    mv "$d/hosts.new" "$d/hosts"
    rm -f "$d/server.p12" "$d/trust.p12" "$d/server.crt"
    san=$(printf 'dns:%s,' $hosts)ip:$ip
    keytool -genkeypair -keystore "$d/server.p12" -storetype PKCS12 -storepass changeit -alias backend \
      -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" -ext "SAN=$san" >/dev/null 2>&1
    keytool -exportcert -keystore "$d/server.p12" -storepass changeit -alias backend -file "$d/server.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$d/trust.p12" -storetype PKCS12 -storepass changeit -alias backend \
      -file "$d/server.crt" >/dev/null 2>&1
  fi
  rm -f "$d/hosts.new" "$d/ready" ;;
wait)
  for _ in $(seq 600); do [ -e "$d/ready" ] && exit 0; sleep 0.1; done
  echo "backend stand-in did not start (see target/backend/server.log)" >&2; exit 1 ;;
esac
