#!/usr/bin/env bash
# Starts the stub server and the app from IntroductionActivity under Robolectric, runs the steps
# (separated by ";": tap:ID_OR_TEXT, type:ID=TEXT, back, wait:SECONDS) and prints the screen after each.
# usage: ./start.sh ['tap:同意;tap:密码登录;type:et_phone=13800000001']
cd "$(dirname "$0")" && mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsteps="${1:-}" 2>/dev/null | sed -n '/^== /,/^clickable:/p'
