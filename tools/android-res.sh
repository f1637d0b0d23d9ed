#!/usr/bin/env bash
# generate-sources 步骤: 解开 target/aars 里的每个 aar (classes 进 target/classes),
# 用 Debian aapt 链接资源, 生成 R (app 与各库包) 和 target/resources.ap_,
# 并写 Robolectric 的 test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
B=$PWD; T=$B/target
MANIFEST=${MANIFEST:-$B/src/main/AndroidManifest.xml}; RES=${RES:-$B/src/main/res}
FW=/usr/share/android-framework-res/framework-res.apk
[ -f "$FW" ] && command -v aapt >/dev/null || { echo "需要: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "缺少 $MANIFEST" >&2; exit 1; }
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
rm -rf "$T/aar-x"; mkdir -p "$T/aar-x"; RESARGS=(); PKGS=()
for aar in "$T"/aars/*.aar; do
    n=$(basename "$aar" .aar); d=$T/aar-x/$n
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' 2> >(grep -v 'caution: excluded' >&2 || true); fi
    done
    # support 库只取 classes: 其资源与 androidx.core 冲突
    case "$n" in com.android.support.*) continue;; esac
    [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] || continue
    # AAPT2 的 <id name=".."/> 旧 aapt 不认
    { grep -rlZ '<id ' "$d/res" || true; } | xargs -0 -r sed -i -E 's#<id ([^>]*[^/])/?>(</id>)?#<item type="id" \1/>#g'
    RESARGS+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$RES" "${RESARGS[@]}" -I "$FW" \
    -F "$T/resources.ap_" -J "$T/generated-sources/r" --extra-packages "$EXTRA"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=cn.calveto.chunyu
EOP
